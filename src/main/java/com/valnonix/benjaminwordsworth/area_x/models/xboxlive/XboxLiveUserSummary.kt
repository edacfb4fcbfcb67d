/*
 * Gson model of a user summary whose nullable title list getData wraps into XboxLiveUserMetaData.
 */
package com.valnonix.benjaminwordsworth.area_x.models.xboxlive

import com.google.gson.annotations.SerializedName

data class XboxLiveUserSummary (
    @SerializedName("xuid") val xuid: String?,
    @SerializedName("titles") val games: List<XboxGameUserAchievements>?
) {
    fun getData(): XboxLiveUserMetaData {
        return XboxLiveUserMetaData(games)
    }
}
