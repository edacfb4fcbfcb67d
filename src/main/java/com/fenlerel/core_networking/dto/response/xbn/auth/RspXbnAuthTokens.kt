/*
 * Holds a parsed auth reply: the token, its issue and expiry instants kept as raw strings, and the
 * display claims.
 */
package com.fenlerel.core_networking.dto.response.xbn.auth

import com.squareup.moshi.Json

data class RspXbnAuthTokens(
    @Json(name = "Token")
    val token: String?,

    @Json(name = "DisplayClaims")
    val xui: RspXbnAuthXui?,

    @Json(name = "IssueInstant")
    val issueInstant: String?,

    @Json(name = "NotAfter")
    val notAfter: String?,
)
