/*
 * Wraps one player's stats under the response's "playerstats" key.
 */
package com.fenlerel.core_networking.dto.response.steam.achievement

import com.squareup.moshi.Json

data class RspSteamPlayerStats(
    @Json(name = "playerstats") val userGameStats: RspSteamUserGameStats?,
)
