/*
 * Wraps the profiles array as a nullable list of RspPsnFriend, parsed with Moshi.
 */
package com.fenlerel.core_networking.dto.response.psn.friend

import com.squareup.moshi.Json

data class RspPsnFriendsProfiles(
    @Json(name = "profiles")
    val profiles: List<RspPsnFriend>?
)
