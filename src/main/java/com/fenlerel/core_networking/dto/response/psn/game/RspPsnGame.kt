package com.fenlerel.core_networking.dto.response.psn.game

import com.squareup.moshi.Json
import java.util.Date

/**
 * "definedTrophies" decodes into totals and "earnedTrophies" into userTotals, so the property
 * names differ from the JSON keys. Every field is nullable, so a missing key becomes null.
 * lastUpdatedDateTime needs a Date adapter on the Moshi instance.
 */
data class RspPsnGame(
    @field:Json(name = "definedTrophies") val totals: RspPsnTrophyTotals?,
    @field:Json(name = "hasTrophyGroups") val hasTrophyGroups: Boolean?,
    @field:Json(name = "npCommunicationId") val npCommunicationId: String?,
    @field:Json(name = "trophyTitleDetail") val trophyTitleDetail: String?,
    @field:Json(name = "trophyTitleIconUrl") var trophyTitleIconUrl: String?,
    @field:Json(name = "trophyTitleName") val trophyTitleName: String?,
    @field:Json(name = "trophyTitlePlatform") val trophyTitlePlatform: String?,
    @field:Json(name = "earnedTrophies") val userTotals: RspPsnTrophyTotals?,
    @field:Json(name = "onlineId") val onlineId: String?,
    @field:Json(name = "progress") val progress: Int?,
    @field:Json(name = "lastUpdatedDateTime") val lastUpdatedDateTime: Date?
)
