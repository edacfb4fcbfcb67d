/*
 * Reordered wishlist plus pairs of item id and assigned order.
 */
package com.fenlerel.areax_user_domain.util.wishlist

import com.fenlerel.areax_user_domain.model.wishlist.WantedGame

data class WishlistReorderResult(
    val wishlist: List<WantedGame>,
    val order: List<Pair<String, Int>>
)
