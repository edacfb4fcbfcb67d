/*
 * Top level of the player list reply, where the body under response is nullable.
 */
package com.fenlerel.core_networking.dto.response.steam.user

import com.squareup.moshi.Json

data class RspSteamUserList(
    @Json(name = "response") val steamUsers: RspSteamUsers?
)
