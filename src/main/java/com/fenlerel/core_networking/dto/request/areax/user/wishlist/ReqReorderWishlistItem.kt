/*
 * Moshi-mapped entry pairing an item id with an integer position, used as an element of the games
 * list in ReqReorderWishlist.
 */
package com.fenlerel.core_networking.dto.request.areax.user.wishlist

import com.squareup.moshi.Json

data class ReqReorderWishlistItem (
    @Json(name = "id")
    val id: String,
    @Json(name = "position")
    val position: Int,
)
