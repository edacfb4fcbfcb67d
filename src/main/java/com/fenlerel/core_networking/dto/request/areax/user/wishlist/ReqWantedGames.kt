/*
 * Moshi-mapped request body carrying a user id under key "id" and a list of ReqWantedGame entries
 * under "games".
 */
package com.fenlerel.core_networking.dto.request.areax.user.wishlist

import com.squareup.moshi.Json

data class ReqWantedGames (
    @Json(name = "id")
    val userId: String,
    @Json(name = "games")
    val games: List<ReqWantedGame>,
)
