/*
 * Carries one wishlist entry decoded by Moshi, linking a game to a user, with nullable platform
 * and position numbers.
 */
package com.fenlerel.core_networking.dto.response.areax.user

import com.squareup.moshi.Json

data class RspWishlistGame(
    @Json(name = "id") val id: String?,
    @Json(name = "gameId") val gameId: String?,
    @Json(name = "userId") val userId: String?,
    @Json(name = "platform") val platform: Int?,
    @Json(name = "position") val position: Int?
)
