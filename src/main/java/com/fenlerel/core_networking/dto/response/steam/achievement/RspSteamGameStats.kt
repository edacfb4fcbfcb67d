/*
 * Holds the schema's achievement definitions list, null when the key is absent.
 */
package com.fenlerel.core_networking.dto.response.steam.achievement

import com.squareup.moshi.Json

data class RspSteamGameStats(
    @Json(name = "achievements") val achievements: List<RspSteamAchievement>?,
)
