/*
 * Holds one game's trophy summary as Gson reads it from JSON keys, and converts it into the
 * storage model through toGame. The conversion parses the last-update text into a Date and
 * replaces a missing id, name or platform with an empty string and a missing hasTrophyGroups with
 * false. It then builds the game data, the defined totals and the user's progress, all keyed by
 * the same id. A stub and a secondary constructor make instances without any JSON.
 */
package com.valnonix.benjaminwordsworth.area_x.models.psn

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.TimeZone

data class PSNGameTrophies (
    // Totals
    @SerializedName("definedTrophies") val totals: PSNTrophyTotals?,

    // Core data
    @SerializedName("hasTrophyGroups") val hasTrophyGroups: Boolean?,
    @SerializedName("npCommunicationId") val npCommunicationId: String?,
    @SerializedName("trophyTitleDetail") val trophyTitleDetail: String?,
    @SerializedName("trophyTitleIconUrl") var trophyTitleIconUrl: String?,
    @SerializedName("trophyTitleName") val trophyTitleName: String?,
    @SerializedName("trophyTitlePlatform") val trophyTitlePlatform: String?,

    // Progress
    @SerializedName("earnedTrophies") val userTotals: PSNTrophyTotals?,
    @SerializedName("onlineId") val onlineId: String?,
    @SerializedName("progress") val progress: Int?,

    // Last update time
    @SerializedName("lastUpdatedDateTime") val lastUpdatedDateTime: String?,

    ) : Serializable {

    /* Type conversion */
    fun toGame() : com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameTrophies {
        // A missing timestamp stays null, and text that cannot be parsed also becomes null instead
        // of failing the conversion.
        val utc = lastUpdatedDateTime?.let {
            try {
                // The pattern has no zone, so the time is read as UTC; parse
                // stops after the seconds and ignores any trailing text.
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }.parse(lastUpdatedDateTime)
            } catch (e: Exception) {
                // Catching every exception means a bad date only drops the update time from the
                // stored game.
                null
            }
        }
        // Totals become null when the JSON had none, but the user progress is always built, even
        // if onlineId, progress and the earned totals are all null.
        return com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameTrophies(
            com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameData(
                npCommunicationId ?: "",
                hasTrophyGroups ?: false,
                trophyTitleDetail,
                trophyTitleName ?: "",
                trophyTitlePlatform ?: "",
                trophyTitleIconUrl,
                utc
            ),
            totals?.toTotals(npCommunicationId ?: ""),
            PSNUserGameProgress(
                userTotals,
                onlineId,
                progress
            ).toUserProgress(npCommunicationId ?: ""),
            null,
            emptyList()
        )
    }

    /* Stubs */
    companion object {
        /**
         * All eleven fields are null, so toGame on this stub gives an empty id and name and null
         * totals.
         */
        fun emptyInstance() = PSNGameTrophies(
            null, null, null, null,
            null, null, null, null,
            null, null, null
        )
    }
    /**
     * Sets only the id and name and marks the game as having trophy groups; every other field is
     * null.
     */
    constructor(id: String, name: String):
            this(null, true, id, null, null, name, null, null, null, null, null)
}
