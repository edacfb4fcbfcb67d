/*
 * Carries an auth request whose five fields are all nullable, each serialized under the matching
 * JSON key.
 */
package com.fenlerel.core_networking.dto.request.areax.auth

import com.squareup.moshi.Json

data class ReqAuth (
    @Json(name = "id") val id: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "refresh") val refresh: String?,
    @Json(name = "password") val password: String?,
    @Json(name = "username") val username: String?
)
