package com.fenlerel.core_networking.dto.response.psn.trophy

import com.fenlerel.core_networking.dto.response.psn.game.RspPsnTrophyTotals
import com.squareup.moshi.Json

/**
 * Reuses RspPsnTrophyTotals for "definedTrophies"; groupId is a String like
 * RspPsnGameTrophy.trophyGroupId.
 */
data class RspPsnTrophyGroup(

    @field:Json(name = "definedTrophies")
    val totals: RspPsnTrophyTotals?,

    @field:Json(name = "trophyGroupName")
    val groupName: String?,

    @field:Json(name = "trophyGroupIconUrl")
    val groupIconUrl: String?,

    @field:Json(name = "trophyGroupId")
    val groupId: String?,

    @field:Json(name = "trophyGroupDetail")
    val groupDetail: String?,
)
