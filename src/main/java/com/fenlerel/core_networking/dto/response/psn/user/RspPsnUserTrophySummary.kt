/*
 * Moshi-mapped trophy progress for a user; earned counts reuse the game package's totals type.
 */
package com.fenlerel.core_networking.dto.response.psn.user

import com.fenlerel.core_networking.dto.response.psn.game.RspPsnTrophyTotals
import com.squareup.moshi.Json

data class RspPsnUserTrophySummary(
    @Json(name = "progress") val progress: Int?,
    @Json(name = "trophyLevel") val level: Int?,
    @Json(name = "earnedTrophies") val totals: RspPsnTrophyTotals?,
    @Json(name = "tier") val tier: Int?,
)
