/*
 * Holds one player's per-game achievement list from the playerstats object. Every field is
 * nullable, so absent keys stay null.
 */
package com.valnonix.benjaminwordsworth.area_x.models.steam

import com.google.gson.annotations.SerializedName

data class SteamUserGameStats (
        @field:SerializedName("steamID") val steamID: String?,
        @field:SerializedName("gameName") val gameName: String?,
        @field:SerializedName("achievements") val achievements: List<SteamGameUserAchievement>?) {
}
