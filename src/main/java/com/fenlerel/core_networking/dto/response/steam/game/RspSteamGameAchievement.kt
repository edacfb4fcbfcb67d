/*
 * Moshi maps one achievement entry, and all of its fields are nullable. hidden is typed Any?, so
 * Moshi yields whatever JSON type arrives, such as a Double for a number or a Boolean.
 */
package com.fenlerel.core_networking.dto.response.steam.game

import com.squareup.moshi.Json

data class RspSteamGameAchievement(
    @Json(name = "name")
    val name: String?,
    @Json(name = "defaultvalue")
    val defaultValue: Int?,
    @Json(name = "displayName")
    val displayName: String?,
    @Json(name = "hidden")
    val hidden: Any?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "icon")
    val iconUrl: String?,
    @Json(name = "icongray")
    val iconGrayUrl: String?,
)
