/*
 * Carries a game's name, version and stat block from the schema response, where the achievement
 * definitions live.
 */
package com.fenlerel.core_networking.dto.response.steam.achievement

import com.squareup.moshi.Json

data class RspSteamGameSchema(
    @Json(name = "gameName") val gameName: String?,
    @Json(name = "gameVersion") val gameVersion: Int?,
    @Json(name = "availableGameStats") val availableGameStats: RspSteamGameStats?,
)
