/*
 * Moshi decodes a game schema into its name, version and stats, and each field is nullable, so
 * absent keys yield null.
 */
package com.fenlerel.core_networking.dto.response.steam.game

import com.squareup.moshi.Json

data class RspSteamGameSchema(
    @Json(name = "gameName")
    val gameName: String?,
    @Json(name = "gameVersion")
    val gameVersion: Int?,
    @Json(name = "availableGameStats")
    val availableGameStats: RspSteamGameAchievements?
)
