/*
 * Moshi request body: email and password under the same JSON names.
 */
package com.fenlerel.core_networking.dto.request.areax.user.user

import com.squareup.moshi.Json

data class ReqResetPassword(
    @Json(name = "email")
    val email: String,
    @Json(name = "password")
    val password: String,
)
