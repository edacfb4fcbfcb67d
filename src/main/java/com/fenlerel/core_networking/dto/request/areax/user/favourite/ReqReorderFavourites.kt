/*
 * Moshi JSON body carrying a user's games, each paired with a position; userId serializes as "id".
 */
package com.fenlerel.core_networking.dto.request.areax.user.favourite

import com.squareup.moshi.Json

data class ReqReorderFavourites(
    @Json(name = "id")
    val userId: String,
    @Json(name = "games")
    val games: List<ReqReorderFavouritesItem>,
)
