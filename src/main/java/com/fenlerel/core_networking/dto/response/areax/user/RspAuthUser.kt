/*
 * Moshi-mapped authentication response holding the access and refresh tokens, the user's profile
 * and linked gaming-account identifiers. Every field is nullable, so an absent JSON key yields
 * null.
 */
package com.fenlerel.core_networking.dto.response.areax.user

import com.squareup.moshi.Json

data class RspAuthUser(
    @Json(name = "access") val accessToken: String?,
    @Json(name = "refresh") val refreshToken: String?,
    @Json(name = "id") val id: String?,
    @Json(name = "username") val username: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "psnUsername") val psnUsername: String?,
    @Json(name = "xbl_xuid") val xbl_xuid: String?,
    @Json(name = "xbl_gamertag") val xbl_gamertag: String?,
    @Json(name = "steamId") val steamId: String?,
    @Json(name = "avatar_id") val avatarId: Int?,
    @Json(name = "proTier") val proTier: Int?
)
