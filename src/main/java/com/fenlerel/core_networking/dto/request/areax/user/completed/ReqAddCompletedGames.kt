/*
 * Batch add request that sends userId under the JSON key "id", alongside the list of games.
 */
package com.fenlerel.core_networking.dto.request.areax.user.completed

import com.squareup.moshi.Json

data class ReqAddCompletedGames(
    @Json(name = "id") val userId: String,
    @Json(name = "games") val games: List<ReqAddCompletedGame>,
)
