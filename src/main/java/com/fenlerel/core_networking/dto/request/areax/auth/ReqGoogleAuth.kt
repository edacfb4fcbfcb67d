/*
 * Request body holding a Google token, serialised by Moshi under "token".
 */
package com.fenlerel.core_networking.dto.request.areax.auth

import com.squareup.moshi.Json

data class ReqGoogleAuth(
    @Json(name = "token") val token: String
)
