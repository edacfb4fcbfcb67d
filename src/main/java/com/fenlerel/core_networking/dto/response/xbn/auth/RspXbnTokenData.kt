/*
 * Mutable token bundle that Moshi maps under short keys; tokens default to empty strings and
 * identifiers to null.
 */
package com.fenlerel.core_networking.dto.response.xbn.auth

import com.squareup.moshi.Json

data class RspXbnTokenData(
    @Json(name = "at")
    var accessToken: String = "",

    @Json(name = "rt")
    var refreshToken: String = "",

    @Json(name = "bt")
    var bridgeToken: String = "",

    @Json(name = "jwt")
    var jwt: String = "",

    @Json(name = "id")
    var identifiers: RspXbnIdentifiers? = null,
)
