/*
 * Wishlist after adding games, the entries to save, and the ids of newly added games.
 */
package com.fenlerel.areax_user_domain.util.wishlist

import com.fenlerel.areax_user_domain.model.wishlist.WantedGame

data class WishlistResult(
    val updatedWishlist: List<WantedGame>,
    val gamesToSave: List<WantedGame>,
    val newlyAddedGames: List<String>
)
