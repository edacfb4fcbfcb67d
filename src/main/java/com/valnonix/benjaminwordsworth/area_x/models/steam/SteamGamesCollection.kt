/*
 * Game list plus its reported count, read separately from JSON and never cross-checked.
 */
package com.valnonix.benjaminwordsworth.area_x.models.steam

import com.google.gson.annotations.SerializedName

data class SteamGamesCollection (
    @SerializedName("game_count")
    val gameCount: Int?,
    @SerializedName("games")
    val games: List<SteamGame>?,
)
