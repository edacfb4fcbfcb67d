/*
 * Wraps the friends list found under the JSON key people; it is null when that key is absent.
 */
package com.fenlerel.core_networking.dto.response.xbn.friend

import com.squareup.moshi.Json

data class RspXbnFriends(
    @Json(name = "people")
    val friends: List<RspXbnFriend>?
)
