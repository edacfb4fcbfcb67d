/*
 * Holds a title's visibility flags and its raw last-played text; getDateLastPlayed parses that
 * text, returning null when it is absent or neither pattern fits.
 */
package com.fenlerel.core_networking.dto.response.xbn.game

import android.util.Log

import com.squareup.moshi.Json

import java.text.SimpleDateFormat
import java.util.Date

data class RspXbnUserGameTitleHistory(
    @Json(name = "lastTimePlayed")
    val lastTimePlayed: String?,
    @Json(name = "visible")
    val visible: Boolean?,
    @Json(name = "canHide")
    val canHide: Boolean?
) {

    fun getDateLastPlayed(): Date? {
        if (lastTimePlayed != null) {

            try {
                // This pattern has no zone, so the default time zone applies; parse stops after
                // the matched prefix.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                return dateFormat.parse(lastTimePlayed)
            } catch (e: Exception) {
                try {
                    // Fallback pattern with milliseconds and an offset such as +0000.
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                    return dateFormat.parse(lastTimePlayed)
                } catch (e: Exception) {
                    Log.d("XBN", "Failed to format date last played: ${e.message}")
                    return null
                }
            }

        }
        return null
    }
}
