/*
 * Request body adding games to a user's backlog; userId is sent as "id".
 */
package com.fenlerel.core_networking.dto.request.areax.user.backlog

import com.squareup.moshi.Json

data class ReqAddBacklogGames(
    @Json(name = "id") val userId: String,
    @Json(name = "games") val games: List<Map<String, String>>,
)
