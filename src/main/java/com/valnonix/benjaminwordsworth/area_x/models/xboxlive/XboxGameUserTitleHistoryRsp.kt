/*
 * Carries a title's play-history flags and turns the last-played text into a Date, trying a
 * pattern without zone first and one with milliseconds and offset second.
 */
package com.valnonix.benjaminwordsworth.area_x.models.xboxlive

import android.util.Log
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

data class XboxGameUserTitleHistoryRsp(
    @SerializedName("lastTimePlayed") val lastTimePlayed: String?,
    @SerializedName("visible") val visible: Boolean?,
    @SerializedName("canHide") val canHide: Boolean?
) {

    fun getDateLastPlayed(): Date? {
        var ret: Date? = null
        lastTimePlayed?.let {
            try {
                // Text ending in Z is read as UTC, else in the default zone; parse ignores
                // trailing text, so 2020-01-02T03:04:05.678Z succeeds here, dropping the
                // milliseconds.
                ret = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").apply { if (it.endsWith("Z")) timeZone = TimeZone.getTimeZone("UTC") }.parse(it)
            } catch (ex: Exception) {
                try {
                    ret = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").parse(it)
                } catch (ex: Exception) {
                    // Both patterns failing, or a null lastTimePlayed, returns null.
                    Log.d("XBN", "Failed to format date last played: ${ex.message}") }}}

        return ret
    }

}
