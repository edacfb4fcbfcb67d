/*
 * Outer wrapper that Moshi parses, holding the basicPresences array as RspPsnUserPresence entries.
 */
package com.fenlerel.core_networking.dto.response.psn.friend

import com.squareup.moshi.Json

data class RspPsnUserPresences(

    @Json(name = "basicPresences")
    val presences: List<RspPsnUserPresence>?
)
