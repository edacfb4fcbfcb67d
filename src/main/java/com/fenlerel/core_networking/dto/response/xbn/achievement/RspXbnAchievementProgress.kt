/*
 * Maps achievement progress, whose unlock timestamp string `RspXbnAchievement.isUnlocked` also
 * reads. `dateUnlocked` parses that string again on every access and yields null when it is
 * missing, has a year before 1980, or fits neither pattern.
 */
package com.fenlerel.core_networking.dto.response.xbn.achievement

import com.squareup.moshi.Json
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

data class RspXbnAchievementProgress(
    @Json(name = "unlocked")
    var unlocked: Boolean,

    @Json(name = "requirements")
    val requirements: List<RspXbnAchievementProgressRequirement>?,

    @Json(name = "timeUnlocked")
    var dateUnlockedString: String?,
) {
    val dateUnlocked: Date? get() {
        if (dateUnlockedString == null) return null

        // anything before 1980 is invalid
        val dParts = dateUnlockedString!!.split("-")
        // The year check runs only when the string contains a hyphen and a numeric first part; a
        // value starting "1979-" returns null.
        if (dParts.size > 1) {
            dParts[0].toIntOrNull()?.let { y ->
                if (y < 1980) {
                    return null
                }
            }
        }

        // Zone-offset pattern first; the fallback reads UTC, ignoring trailing text like
        // fractional seconds.
        return try {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(dateUnlockedString!!)
        } catch (e: Exception) {
            try {
                // The second pattern has no zone field, so the time is read as UTC rather than the
                // device zone.
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(dateUnlockedString!!)
            } catch (e2: Exception) {
                null
            }
        }
    }
}
