/*
 * Moshi model of a backlog entry; gameId, position and platforms are var, so callers can change
 * them after decoding.
 */
package com.fenlerel.core_networking.dto.response.areax.user

import com.squareup.moshi.Json

data class RspBacklogGame(
    @Json(name = "id") val id: String?,
    @Json(name = "userId") val userId: String?,
    @Json(name = "gameId") var gameId: String?,
    @Json(name = "position") var position: Int?,
    @Json(name = "platforms") var platforms: String?,
)
