/*
 * New wishlist after one removal, plus the removed item or null.
 */
package com.fenlerel.areax_user_domain.util.wishlist

import com.fenlerel.areax_user_domain.model.wishlist.WantedGame

data class WishlistRemoveGameResult(
    val updatedWishlist: List<WantedGame>,
    val gameToDelete: WantedGame?
)
