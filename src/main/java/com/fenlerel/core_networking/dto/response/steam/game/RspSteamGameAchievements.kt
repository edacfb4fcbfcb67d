/*
 * Wraps the achievements array; a missing key leaves it null rather than empty.
 */
package com.fenlerel.core_networking.dto.response.steam.game

import com.squareup.moshi.Json

data class RspSteamGameAchievements(
    @Json(name = "achievements")
    val achievements: List<RspSteamGameAchievement>?
)
