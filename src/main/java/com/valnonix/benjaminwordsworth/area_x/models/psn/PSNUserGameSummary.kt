/*
 * Gson maps the JSON keys totalItemCount, nextOffset and trophyTitles onto these renamed fields,
 * and any missing key leaves its field null.
 */
package com.valnonix.benjaminwordsworth.area_x.models.psn

import com.google.gson.annotations.SerializedName

data class PSNUserGameSummary(
        @SerializedName("totalItemCount")
        val totalResults: Int?,
        @SerializedName("nextOffset")
        val nextOffset: Int?,
        @SerializedName("trophyTitles")
        val games: List<PSNGameTrophies>?
)
