/*
 * Moshi maps one friend entry, renaming snake_case JSON keys; only steamId is declared non-null.
 */
package com.fenlerel.core_networking.dto.response.steam.friend

import com.squareup.moshi.Json

data class RspSteamFriend(
    @Json(name = "steamid")
    val steamId: String,
    @Json(name = "relationship")
    val relationship: String?,
    @Json(name = "friend_since")
    val friendSinceTimestamp: Double?
)
