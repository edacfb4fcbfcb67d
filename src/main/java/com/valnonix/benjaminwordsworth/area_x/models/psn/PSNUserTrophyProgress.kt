package com.valnonix.benjaminwordsworth.area_x.models.psn

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

data class PSNUserTrophyProgress(
        @SerializedName("earned")
        val earned: Boolean?,
        @SerializedName("earnedDate")
        val earnedDate: String?,
        @SerializedName("onlineId")
        val onlineId: String?
) {
    /**
     * Returns null when earnedDate is null or matches neither pattern, since the resulting
     * exceptions are caught.
     */
    fun getDateEarned(): Date? {
        return try {
            val formatter: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            formatter.parse(earnedDate)
        } catch (e: Exception) {
            // This fallback pattern has no offset, so the value is read in the device's default
            // time zone, or as UTC when it ends in Z.
            try {
                val formatter: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                if (earnedDate?.endsWith("Z") == true) formatter.timeZone = TimeZone.getTimeZone("UTC")
                formatter.parse(earnedDate)
            } catch (e: Exception) {
                null
            }
        }
    }
}
