/*
 * Holds a player's Steam ID, the game name and their achievement states, each possibly null.
 */
package com.fenlerel.core_networking.dto.response.steam.achievement

import com.squareup.moshi.Json

data class RspSteamUserGameStats(
    @Json(name = "steamID") val steamId: String?,
    @Json(name = "gameName") val gameName: String?,
    @Json(name = "achievements") val achievements: List<RspSteamGameUserAchievement>?,
)
