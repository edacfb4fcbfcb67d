/*
 * Inner friends array, the only list in these files declared non-null.
 */
package com.fenlerel.core_networking.dto.response.steam.friend

import com.squareup.moshi.Json

data class RspSteamFriendList(
    @Json(name = "friends")
    val friends: List<RspSteamFriend>
)
