/*
 * Holds one game entry read by Gson from an achievements response, pairing title identity, image
 * and devices with the user's achievement summary and title history; all fields are nullable, so
 * absent keys become null.
 */
package com.valnonix.benjaminwordsworth.area_x.models.xboxlive

import com.google.gson.annotations.SerializedName

data class XboxGameUserAchievements(
    @SerializedName("name") val name: String?,
    @SerializedName("titleId") val id: String?,
    @SerializedName("displayImage") val imageUrl: String?,
    @SerializedName("achievement") val userSummary: XboxGameUserAchievementSummary?,
    @SerializedName("devices") val devices: List<String>?,
    @SerializedName("type") val type: String?,
    @SerializedName("modernTitleId") val modernTitleId: String?,
    @SerializedName("titleHistory") val titleHistory: XboxGameUserTitleHistoryRsp?,
    @SerializedName("bingId") val bingId: String?
)
