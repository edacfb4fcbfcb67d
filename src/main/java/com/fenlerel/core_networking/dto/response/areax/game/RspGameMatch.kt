package com.fenlerel.core_networking.dto.response.areax.game

import com.squareup.moshi.Json

/**
 * One sent game (its outside id and name) with the games it may match.
 */
data class RspGameMatch(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "games") val games: List<RspGame>?
)
