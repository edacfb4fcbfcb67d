package com.fenlerel.core_networking.dto.response.psn.trophy

import com.squareup.moshi.Json

/**
 * Title fields read "trophyTitle"-prefixed keys; groups is null when "trophyGroups" is missing.
 */
data class RspPsnTrophyGroups(

    @field:Json(name = "trophyTitleName")
    val name: String?,

    @field:Json(name = "trophyTitleDetail")
    val detail: String?,

    @field:Json(name = "trophyTitleIconUrl")
    val iconUrl: String?,

    @field:Json(name = "trophyTitlePlatform")
    val platform: String?,

    @field:Json(name = "trophyGroups")
    val groups: List<RspPsnTrophyGroup>?,
)
