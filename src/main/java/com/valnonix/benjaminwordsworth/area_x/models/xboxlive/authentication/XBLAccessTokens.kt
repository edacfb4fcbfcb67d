package com.valnonix.benjaminwordsworth.area_x.models.xboxlive.authentication

import com.google.gson.annotations.SerializedName

/**
 * Data model which provides the access token data from the access tokens endpoint on Xbox Live.
 */
data class XBLAccessTokens (
    @SerializedName("token_type")
    val tokenType: String?,

    @SerializedName("expires_in")
    val expiresIn: Long?,

    @SerializedName("scope")
    val scope: String?,

    @SerializedName("access_token")
    val accessToken: String?,

    @SerializedName("refresh_token")
    val refreshToken: String?,

    @SerializedName("user_id")
    val userId: String?,
)
