/*
 * Maps one user search result from JSON through Moshi's @Json key names; every field is nullable,
 * so missing keys decode to null.
 */
package com.fenlerel.core_networking.dto.response.areax.user

import com.squareup.moshi.Json

data class RspUserSearchResult(
    @Json(name = "id") val id: String?,
    @Json(name = "userId") val userId: String?,
    @Json(name = "username") val username: String?,
    @Json(name = "avatar_id") val avatarId: Int?,
    @Json(name = "proTier") val premiumTier: Int?,
    @Json(name = "psnUsername") val psnId: String?,
    @Json(name = "xbl_xuid") val xbnId: String?,
    @Json(name = "steamId") val steamId: String?
)
