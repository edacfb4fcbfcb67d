/*
 * Wraps the top-level JSON object whose playerstats key holds the stats.
 */
package com.valnonix.benjaminwordsworth.area_x.models.steam

import com.google.gson.annotations.SerializedName

data class SteamUserGameStatsResponse (
        @field:SerializedName("playerstats") val stats: SteamUserGameStats?
)
