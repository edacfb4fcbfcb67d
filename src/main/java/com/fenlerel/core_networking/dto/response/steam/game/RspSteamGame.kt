/*
 * Moshi maps one owned game entry, renaming keys such as playtime_2weeks to camelCase properties.
 * Every field is nullable, so callers must handle any missing key.
 */
package com.fenlerel.core_networking.dto.response.steam.game

import com.squareup.moshi.Json

data class RspSteamGame(
    @Json(name = "appid")
    val appId: Long?,
    @Json(name = "playtime_2weeks")
    val playTimeTwoWeeks: Long?,
    @Json(name = "playtime_forever")
    val playtimeForever: Long?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "img_icon_url")
    val imageIconUrl: String?,
    @Json(name = "img_logo_url")
    val imageLogoUrl: String?,
    @Json(name = "has_community_visible_stats")
    val hasCommunityStatsVisible: Boolean?,
)
