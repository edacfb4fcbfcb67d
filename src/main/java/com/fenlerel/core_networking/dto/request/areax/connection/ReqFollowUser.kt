/*
 * Builds a follow request body where Moshi writes userToFollowId as following and deviceUserId as
 * id.
 */
package com.fenlerel.core_networking.dto.request.areax.connection

import com.squareup.moshi.Json

data class ReqFollowUser(
    @Json(name = "following") val userToFollowId: String,
    @Json(name = "id") val deviceUserId: String,
    @Json(name = "username") val followerUsername: String
)
