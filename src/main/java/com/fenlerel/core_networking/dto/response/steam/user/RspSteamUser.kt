/*
 * Maps one player entry from the players list. Moshi binds each JSON key named in @Json to the
 * property beside it, so a property can be renamed freely while its key must match the JSON
 * exactly.
 */
package com.fenlerel.core_networking.dto.response.steam.user

import com.squareup.moshi.Json

/**
 * Every field is nullable, so a player entry that lacks any key still decodes.
 */
data class RspSteamUser(
    @Json(name = "steamid") val steamid: String?,
    @Json(name = "communityvisibilitystate") val communityVisibilityState: Long?,
    @Json(name = "profilestate") val profileState: Int?,
    @Json(name = "personaname") val personaName: String?,
    @Json(name = "lastlogoff") val lastLogoffTimestamp: Double?,
    @Json(name = "profileurl") val profileUrl: String?,
    @Json(name = "avatar") val avatarUrl: String?,
    @Json(name = "avatarmedium") val avatarMediumUrl: String?,
    @Json(name = "avatarfull") val avatarFullUrl: String?,
    @Json(name = "personastate") val personaState: Int?,
    @Json(name = "primaryclanid") val primaryClanId: String?,
    @Json(name = "timecreated") val timeCreated: Double?,
    @Json(name = "realname") val realName: String?
)
