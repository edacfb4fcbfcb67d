/*
 * Decodes one trophy group: its name, detail, icon URL, id and defined trophy counts as
 * RspPsnTrophyTotals.
 */
package com.fenlerel.core_networking.dto.response.psn.trophy

import com.fenlerel.core_networking.dto.response.psn.game.RspPsnTrophyTotals
import com.squareup.moshi.Json

/**
 * The definedTrophies key is read into totals, and the other keys drop their trophyGroup prefix.
 */
data class RspPsnTrophyGroup(

    @Json(name = "definedTrophies")
    val totals: RspPsnTrophyTotals?,

    @Json(name = "trophyGroupName")
    val groupName: String?,

    @Json(name = "trophyGroupIconUrl")
    val groupIconUrl: String?,

    @Json(name = "trophyGroupId")
    val groupId: String?,

    @Json(name = "trophyGroupDetail")
    val groupDetail: String?,
)
