/*
 * Decodes a title's trophy group listing: title name, detail, icon URL, platform and nested
 * RspPsnTrophyGroup entries.
 */
package com.fenlerel.core_networking.dto.response.psn.trophy

import com.squareup.moshi.Json

/**
 * Property names drop the trophyTitle prefix used by the JSON keys.
 */
data class RspPsnTrophyGroups(

    @Json(name = "trophyTitleName")
    val name: String?,

    @Json(name = "trophyTitleDetail")
    val detail: String?,

    @Json(name = "trophyTitleIconUrl")
    val iconUrl: String?,

    @Json(name = "trophyTitlePlatform")
    val platform: String?,

    @Json(name = "trophyGroups")
    val groups: List<RspPsnTrophyGroup>?,
)
