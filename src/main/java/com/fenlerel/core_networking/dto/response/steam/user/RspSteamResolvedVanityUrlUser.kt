/*
 * Holds the resolved steamid, the only value in this reply, and unlike the profile fields it is
 * declared non-null.
 */
package com.fenlerel.core_networking.dto.response.steam.user

import com.squareup.moshi.Json

data class RspSteamResolvedVanityUrlUser(
    @Json(name = "steamid") val steamid: String
)
