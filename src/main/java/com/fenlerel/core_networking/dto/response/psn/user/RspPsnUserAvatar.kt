/*
 * Moshi-mapped avatar entry pairing a size string with its URL.
 */
package com.fenlerel.core_networking.dto.response.psn.user

import com.squareup.moshi.Json

data class RspPsnUserAvatar(
    @Json(name = "size") val size: String?,
    @Json(name = "url") val avatarUrl: String?,
)
