/*
 * Outer friends wrapper; a missing friendslist key leaves friendsList null.
 */
package com.fenlerel.core_networking.dto.response.steam.friend

import com.squareup.moshi.Json

data class RspSteamFriendCollection(
    @Json(name = "friendslist")
    val friendsList: RspSteamFriendList?,
) {
}
