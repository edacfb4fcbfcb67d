/*
 * Achievement list inside a schema's stats; null when the JSON omits it.
 */
package com.valnonix.benjaminwordsworth.area_x.models.steam

import com.google.gson.annotations.SerializedName

data class SteamGameStats (
    @SerializedName("achievements")
    val achievements: List<SteamAchievement>?,
)
