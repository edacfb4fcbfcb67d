/*
 * Batch delete request pairing a user, sent under JSON key "id", with the games to remove.
 */
package com.fenlerel.core_networking.dto.request.areax.user.completed

import com.squareup.moshi.Json

data class ReqDeleteCompletedGames(
    @Json(name = "id") val userId: String,
    @Json(name = "games") val games: List<ReqDeleteCompletedGamesGame>,
)
