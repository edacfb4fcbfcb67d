/*
 * Unfollow request body: userToFollowId goes under following and deviceUserId under id, with no
 * username.
 */
package com.fenlerel.core_networking.dto.request.areax.connection

import com.squareup.moshi.Json

data class ReqUnfollowUser(
    @Json(name = "following") val userToFollowId: String,
    @Json(name = "id") val deviceUserId: String,
)
