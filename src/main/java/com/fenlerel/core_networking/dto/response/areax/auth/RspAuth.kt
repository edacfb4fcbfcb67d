/*
 * Parsed by Moshi from nested "tokens" and "user" objects; both fields are nullable.
 */
package com.fenlerel.core_networking.dto.response.areax.auth

import com.fenlerel.core_networking.dto.response.areax.user.RspUser
import com.squareup.moshi.Json

data class RspAuth(
    @Json(name = "tokens")
    val tokens: RspAuthTokens?,
    @Json(name = "user")
    val user: RspUser?
)
