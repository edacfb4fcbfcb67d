/*
 * Gson-mapped current game; the JSON keys titleName, npTitleId and format map to the fields name,
 * gameId and platform.
 */
package com.valnonix.benjaminwordsworth.area_x.models.psn

import com.google.gson.annotations.SerializedName

data class PSNUserCurrentGame(
    @SerializedName("titleName") val name: String?,
    @SerializedName("gameStatus") val status: String?,
    @SerializedName("launchPlatform") val launchPlatform: String?,
    @SerializedName("npTitleId") val gameId: String?,
    @SerializedName("format") val platform: String?
)
