/*
 * Maps JSON keys "access" and "refresh" to nullable accessToken and refreshToken.
 */
package com.fenlerel.core_networking.dto.response.areax.auth

import com.squareup.moshi.Json

data class RspAuthTokens(
    @Json(name = "access")
    val accessToken: String?,
    @Json(name = "refresh")
    val refreshToken: String?
)
