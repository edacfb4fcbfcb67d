/*
 * Moshi maps a per-group summary response here: the overall progress and earned counts, plus one
 * RspPsnUserTrophyGroup for each entry in trophyGroups.
 */
package com.fenlerel.core_networking.dto.response.psn.trophy

import com.fenlerel.core_networking.dto.response.psn.game.RspPsnTrophyTotals
import com.squareup.moshi.Json

/**
 * A missing trophyGroups array leaves groups null, not empty.
 */
data class RspPsnUserTrophyGroups(
    @Json(name ="hiddenFlag") val hidden: Boolean?,
    @Json(name ="progress") val progress: Int?,
    @Json(name ="earnedTrophies") val earnedTrophies: RspPsnTrophyTotals?,
    @Json(name ="trophyGroups") val groups: List<RspPsnUserTrophyGroup>?
)
