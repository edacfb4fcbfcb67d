package com.valnonix.benjaminwordsworth.area_x.models.xboxlive.achievements

import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.XboxAchievementRarityRsp
import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Data model which provides the achievement data from a unlocked achievement call from Xbox Live
 */
data class XBLUnlockedAchievement (
    @SerializedName("id")
    val id: Int,

    @SerializedName("description")
    val unlockedDescription: String?,

    @SerializedName("isRevoked")
    val isRevoked: Boolean?,

    @SerializedName("timeUnlocked")
    val unlockedDate: String?,

    @SerializedName("rarity")
    val rarity: XboxAchievementRarityRsp?,

    @SerializedName("gamerscore")
    val gamerscore: Int?,

    @SerializedName("unlocked")
    val unlocked: Boolean?,

    @SerializedName("lockedDescription")
    val lockedDescription: String?,
) {
    /**
     * Computed on every read. Yields null when the text is missing, has a year before 1980, or
     * fits neither pattern.
     */
    val dateUnlocked: Date?
        get() {
            if(unlockedDate == null) {
                return null
            }

            // dates with a year before 1980 are treated as invalid and yield no date.
            val yearBits = unlockedDate.split("-")
            // Text without a dash, or with a non-numeric year, skips this check and goes straight
            // to parsing.
            if(yearBits.size > 1) {
                val year = yearBits[0].toIntOrNull()
                if(year != null && year < 1980) {
                    return null
                }
            }

            try {
                val dtFormat1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                return dtFormat1.parse(unlockedDate)
            }
            catch (ignore: Exception) {}

            try {
                // This fallback has no zone, so the default time zone applies unless the text
                // ends in Z, which marks UTC. Parsing also
                // ignores trailing text such as fractional seconds.
                val dtFormat2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                if(unlockedDate.endsWith("Z")) {
                    dtFormat2.timeZone = TimeZone.getTimeZone("UTC")
                }
                return dtFormat2.parse(unlockedDate)
            }
            catch (ignore: Exception) {}

            return null
        }
}
