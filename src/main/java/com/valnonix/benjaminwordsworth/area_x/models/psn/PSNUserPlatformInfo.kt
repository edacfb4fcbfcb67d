/*
 * Holds a user's status on one platform as Gson parses it, and derives an online flag from the
 * status text.
 */
package com.valnonix.benjaminwordsworth.area_x.models.psn

import com.google.gson.annotations.SerializedName
import java.util.Date

data class PSNUserPlatformInfo(
        @SerializedName("onlineStatus")
        val onlineStatus: String?,
        @SerializedName("platform")
        val platform: String?,
        @SerializedName("lastOnlineDate")
        val lastOnlineDate: Date?
) {
    fun isOnline(): Boolean {
        // The comparison ignores case, so "Online" or "ONLINE" gives true, and a null status gives
        // false.
        return onlineStatus?.toLowerCase() == "online"
    }
}
