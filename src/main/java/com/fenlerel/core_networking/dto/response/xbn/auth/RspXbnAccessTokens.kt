/*
 * Moshi maps a token response into this: access and refresh tokens, type, scope, user id and
 * lifetime; only expiresIn is declared non-nullable.
 */
package com.fenlerel.core_networking.dto.response.xbn.auth

import com.squareup.moshi.Json

data class RspXbnAccessTokens(
    @Json(name = "token_type")
    val tokenType: String?,

    @Json(name = "expires_in")
    val expiresIn: Int,

    @Json(name = "scope")
    val scope: String?,

    @Json(name = "access_token")
    val accessToken: String?,

    @Json(name = "refresh_token")
    val refreshToken: String?,

    @Json(name = "user_id")
    val userId: String?,
)
