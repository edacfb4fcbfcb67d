/*
 * Moshi-mapped profile picture entry: a URL and its size string.
 */
package com.fenlerel.core_networking.dto.response.psn.user

import com.squareup.moshi.Json

data class RspPsnUserProfilePicture(
    @Json(name = "url") val url: String?,
    @Json(name = "size") val size: String?,
)
