package com.fenlerel.core_networking.dto.response.xbn.achievement

import com.squareup.moshi.Json
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

data class RspXbnUnlockedAchievement(
    @Json(name = "id")
    val id: Int?,
    @Json(name = "description")
    val unlockedDescription: String?,
    @Json(name = "isRevoked")
    val isRevoked: Boolean?,
    @Json(name = "timeUnlocked")
    val unlockedDate: String?,
    @Json(name = "rarity")
    val rarity: RspXbnAchievementRarity?,
    @Json(name = "gamerscore")
    val gamerscore: Int?,
    @Json(name = "unlocked")
    val unlocked: Boolean?,
    @Json(name = "lockedDescription")
    val lockedDescription: String?
) {
    /**
     * This is recomputed on each access and is null when the string is missing, unparseable or
     * dated before 1980.
     */
    val dateUnlocked: Date?
        get() = unlockedDate?.let { date ->
            // Dates with a year before 1980 are treated as unset
            if (date.split("-").size > 1) {
                // For example, "1970-01-01T00:00:00Z" gives year 1970 and so counts as unset.
                val year = date.split("-")[0].toIntOrNull()
                if (year != null && year < 1980) return null
            }
            try {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(date)
            } catch (e: Exception) {
                try {
                    // This is the fallback for strings with no zone offset, read in the device's
                    // default time zone, or in UTC when they end with a literal Z. Trailing text is ignored.
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").apply {
                        if (date.endsWith("Z")) timeZone = TimeZone.getTimeZone("UTC")
                    }.parse(date)
                } catch (e: Exception) {
                    null
                }
            }
        }
}
