/*
 * game_count and games are read separately, so nothing here ties gameCount to the size of games.
 */
package com.fenlerel.core_networking.dto.response.steam.game

import com.squareup.moshi.Json

data class RspSteamGameList(
    @Json(name = "game_count")
    val gameCount: Int?,
    @Json(name = "games")
    val games: List<RspSteamGame>?
)
