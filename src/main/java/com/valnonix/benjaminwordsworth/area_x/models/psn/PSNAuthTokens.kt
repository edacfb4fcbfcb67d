/*
 * Gson fills these token response fields from snake_case JSON keys; every field is nullable, so
 * callers must handle absent tokens and expiry values.
 */
package com.valnonix.benjaminwordsworth.area_x.models.psn

import com.google.gson.annotations.SerializedName

data class PSNAuthTokens(
    @SerializedName("refresh_token") val refreshToken: String?,
    @SerializedName("access_token") val accessToken: String?,
    @SerializedName("expires_in") val expiresIn: Int?,
    @SerializedName("token_type") val tokenType: String?,
    @SerializedName("id_token") val idToken: String?,
    @SerializedName("refresh_token_expires_in") val refreshExpiresIn: Int?
)
