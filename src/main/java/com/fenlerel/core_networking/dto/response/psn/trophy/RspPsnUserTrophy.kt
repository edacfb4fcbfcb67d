/*
 * Moshi maps one trophy's JSON object here, renaming keys such as trophyEarnedRate to earnedRate
 * and earned to trophyEarned; the two timestamps decode to Date only through a Date adapter, which
 * Moshi does not supply by default.
 */
package com.fenlerel.core_networking.dto.response.psn.trophy

import com.squareup.moshi.Json
import java.util.Date

/**
 * Every property is nullable, so a trophy missing any key still decodes.
 */
data class RspPsnUserTrophy(
    @Json(name ="trophyId") val trophyId: Int?,
    @Json(name ="trophyHidden") val hidden: Boolean?,
    @Json(name ="trophyEarnedRate") val earnedRate: Double?,
    @Json(name ="trophyType") val trophyType: String?,
    @Json(name ="earned") val trophyEarned: Boolean?,
    @Json(name ="earnedDateTime") val earnedDate: Date?,
    @Json(name ="progress") val progressRawValue: Double?,
    @Json(name ="progressRate") val progressPercentage: Double?,
    @Json(name ="progressedDateTime") val progressedAt: Date?,
)
