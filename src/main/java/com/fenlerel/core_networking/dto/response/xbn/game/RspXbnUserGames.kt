/*
 * Decodes the response's xuid and titles array, the latter exposed as games.
 */
package com.fenlerel.core_networking.dto.response.xbn.game

import com.squareup.moshi.Json

data class RspXbnUserGames(
    @Json(name = "xuid")
    val xuid: String?,
    @Json(name = "titles")
    val games: List<RspXbnUserGame>?
)
