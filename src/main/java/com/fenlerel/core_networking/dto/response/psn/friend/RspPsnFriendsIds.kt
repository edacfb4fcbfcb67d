/*
 * Maps a friend-id listing: plain id strings, totalItemCount as totalFriends, and nextOffset, all
 * nullable.
 */
package com.fenlerel.core_networking.dto.response.psn.friend

import com.squareup.moshi.Json

data class RspPsnFriendsIds(
    @Json(name = "friends")
    val friendIds: List<String>?,
    @Json(name = "totalItemCount")
    val totalFriends: Int?,
    @Json(name = "nextOffset")
    val nextOffset: Int?
)
