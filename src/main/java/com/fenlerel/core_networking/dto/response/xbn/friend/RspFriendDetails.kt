/*
 * Holds optional friend statistics that Moshi maps from JSON; every field is nullable, so a
 * missing key stays null.
 */
package com.fenlerel.core_networking.dto.response.xbn.friend

import com.squareup.moshi.Json

data class RspFriendDetails(
    @Json(name = "tenure")
    val tenure: Int?,
    @Json(name = "hasGamePass")
    val hasGamePass: Boolean?,
    @Json(name = "followingCount")
    val followingCount: Int?,
    @Json(name = "followerCount")
    val followerCount: Int?
)
