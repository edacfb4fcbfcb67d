/*
 * Moshi maps one trophy group's JSON entry here, nesting the counts from earnedTrophies in
 * RspPsnTrophyTotals.
 */
package com.fenlerel.core_networking.dto.response.psn.trophy

import com.fenlerel.core_networking.dto.response.psn.game.RspPsnTrophyTotals
import com.squareup.moshi.Json

data class RspPsnUserTrophyGroup(
    @Json(name ="earnedTrophies") val totals: RspPsnTrophyTotals?,
    @Json(name ="trophyGroupId") val groupId: String?,
    @Json(name ="progress") val progress: Int?
)
