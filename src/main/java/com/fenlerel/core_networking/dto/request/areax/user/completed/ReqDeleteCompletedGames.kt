package com.fenlerel.core_networking.dto.request.areax.user.completed

import com.squareup.moshi.Json

/**
 * userId goes out as "id"; each entry names a game and its platforms.
 */
data class ReqDeleteCompletedGames(
    @field:Json(name = "id") val userId: String,
    @field:Json(name = "games") val games: List<ReqDeleteCompletedGamesGame>,
)
