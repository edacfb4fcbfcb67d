package com.fenlerel.core_networking.dto.response.steam.user

import com.squareup.moshi.Json

/**
 * Every field is nullable, so a player object that lacks any key still maps. steamid is kept as a
 * String, not a number.
 */
data class RspSteamUser(
    @field:Json(name = "steamid") val steamid: String?,
    @field:Json(name = "communityvisibilitystate") val communityVisibilityState: Long?,
    @field:Json(name = "profilestate") val profileState: Int?,
    @field:Json(name = "personaname") val personaName: String?,
    @field:Json(name = "lastlogoff") val lastLogoffTimestamp: Double?,
    @field:Json(name = "profileurl") val profileUrl: String?,
    @field:Json(name = "avatar") val avatarUrl: String?,
    @field:Json(name = "avatarmedium") val avatarMediumUrl: String?,
    @field:Json(name = "avatarfull") val avatarFullUrl: String?,
    @field:Json(name = "personastate") val personaState: Int?,
    @field:Json(name = "primaryclanid") val primaryClanId: String?,
    @field:Json(name = "timecreated") val timeCreated: Double?,
    @field:Json(name = "realname") val realName: String?
)
