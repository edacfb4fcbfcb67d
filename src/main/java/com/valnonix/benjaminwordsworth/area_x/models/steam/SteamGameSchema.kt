/*
 * Gson-mapped game schema: name, version and nested stats, each null when the JSON omits that key.
 */
package com.valnonix.benjaminwordsworth.area_x.models.steam

import com.google.gson.annotations.SerializedName

data class SteamGameSchema (
    @SerializedName("gameName")
    val gameName: String?,
    @SerializedName("gameVersion")
    val gameVersion: Int?,
    @SerializedName("availableGameStats")
    val availableGameStats: SteamGameStats?,
)
