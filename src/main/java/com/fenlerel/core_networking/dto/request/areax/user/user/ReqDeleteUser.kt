/*
 * Moshi request body that deletes the user with the given id.
 */
package com.fenlerel.core_networking.dto.request.areax.user.user

import com.squareup.moshi.Json

/**
 * The password, googleToken and appleToken fields may each be null.
 */
data class ReqDeleteUser(
    @Json(name = "id")
    val userId: String,
    @Json(name = "password")
    val password: String?,
    @Json(name = "googleToken")
    val googleToken: String?,
    @Json(name = "appleToken")
    val appleToken: String?,
)
