/*
 * Describes one account's presence. Availability and the last-available time stay raw strings,
 * while Gson builds the platform details and current games from primaryPlatformInfo and
 * gameTitleInfoList.
 */
package com.valnonix.benjaminwordsworth.area_x.models.psn

import com.google.gson.annotations.SerializedName

data class PSNUserPresence(
        @SerializedName("accountId")
        val accountId: String?,
        @SerializedName("availability")
        val availability: String?,
        @SerializedName("lastAvailableDate")
        val lastAvailableDate: String?,
        @SerializedName("primaryPlatformInfo")
        val platformInfo: PSNUserPlatformInfo?,
        @SerializedName("gameTitleInfoList")
        val currentGames: List<PSNUserCurrentGame>?
)
