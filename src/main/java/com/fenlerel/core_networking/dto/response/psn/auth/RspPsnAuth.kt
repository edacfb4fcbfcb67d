/*
 * Carries a token response parsed through Gson's SerializedName instead of Moshi, mapping
 * snake_case keys such as refresh_token_expires_in onto nullable camelCase properties.
 */
package com.fenlerel.core_networking.dto.response.psn.auth

import com.google.gson.annotations.SerializedName

data class RspPsnAuth(
    @SerializedName("refresh_token")
    val refreshToken: String?,

    @SerializedName("access_token")
    val accessToken: String?,

    @SerializedName("expires_in")
    val expiresIn: Int?,

    @SerializedName("token_type")
    val tokenType: String?,

    @SerializedName("id_token")
    val idToken: String?,

    @SerializedName("refresh_token_expires_in")
    val refreshExpiresIn: Int?
)
