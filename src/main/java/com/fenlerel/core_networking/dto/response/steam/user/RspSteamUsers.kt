/*
 * Holds the players array; a null list means the key was absent or null.
 */
package com.fenlerel.core_networking.dto.response.steam.user

import com.squareup.moshi.Json

data class RspSteamUsers(
    @Json(name = "players") val users: List<RspSteamUser>?
)
