/*
 * Models one trophy title that Moshi decodes from JSON; every property is nullable, so a missing
 * key yields null.
 */
package com.fenlerel.core_networking.dto.response.psn.game

import com.squareup.moshi.Json
import java.util.Date

/**
 * Defined and earned trophy counts share one type as totals and userTotals; only
 * trophyTitleIconUrl is var, and the Date field needs a Date adapter on the Moshi instance.
 */
data class RspPsnGame(
    @Json(name = "definedTrophies") val totals: RspPsnTrophyTotals?,
    @Json(name = "hasTrophyGroups") val hasTrophyGroups: Boolean?,
    @Json(name = "npCommunicationId") val npCommunicationId: String?,
    @Json(name = "trophyTitleDetail") val trophyTitleDetail: String?,
    @Json(name = "trophyTitleIconUrl") var trophyTitleIconUrl: String?,
    @Json(name = "trophyTitleName") val trophyTitleName: String?,
    @Json(name = "trophyTitlePlatform") val trophyTitlePlatform: String?,
    @Json(name = "earnedTrophies") val userTotals: RspPsnTrophyTotals?,
    @Json(name = "onlineId") val onlineId: String?,
    @Json(name = "progress") val progress: Int?,
    @Json(name = "lastUpdatedDateTime") val lastUpdatedDateTime: Date?
)
