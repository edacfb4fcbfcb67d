/*
 * Holds the drawing options for a shared PSN trophy card as one Moshi-mapped record of nullable
 * values.
 */
package com.fenlerel.areax_user_data.model.settings

import com.squareup.moshi.Json

/**
 * JSON keys differ from property names: "count" fills displayPlatinumNumber, and "date" fills
 * displayEarnedDate.
 */
data class PSNShareTrophyConfigData(
    @Json(name = "layout") val layout: Int?,
    @Json(name = "icon") val displayIcon: Boolean?,
    @Json(name = "wings") val displayWings: Boolean?,
    @Json(name = "count") val displayPlatinumNumber: Boolean?,
    @Json(name = "date") val displayEarnedDate: Boolean?,
    @Json(name = "rarity") val displayRarity: Boolean?,
    @Json(name = "sessions") val displaySessions: Boolean?,

    @Json(name = "tint") val tint: Int?,
    @Json(name = "background") val background: Int?
)
