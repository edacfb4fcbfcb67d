/*
 * New wishlist after removing several games, plus every item actually removed.
 */
package com.fenlerel.areax_user_domain.util.wishlist

import com.fenlerel.areax_user_domain.model.wishlist.WantedGame

data class WishlistRemoveGamesResult(
    val updatedWishlist: List<WantedGame>,
    val gamesToDelete:  List<WantedGame>
)
