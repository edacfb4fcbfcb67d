package com.fenlerel.core_networking.dto.response.psn.trophy

import com.squareup.moshi.Json

/**
 * trophyGroupId is a String, matching RspPsnTrophyGroup.groupId; hidden reads "trophyHidden". Any
 * missing key yields null.
 */
data class RspPsnGameTrophy(

    @field:Json(name = "trophyId")
    val trophyId: Int?,

    @field:Json(name = "trophyHidden")
    val hidden: Boolean?,

    @field:Json(name = "trophyType")
    val trophyType: String?,

    @field:Json(name = "trophyName")
    val trophyName: String?,

    @field:Json(name = "trophyDetail")
    val trophyDetail: String?,

    @field:Json(name = "trophyIconUrl")
    val trophyIconUrl: String?,

    @field:Json(name = "trophyGroupId")
    val trophyGroupId: String?,
)
