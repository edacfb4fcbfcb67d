package com.valnonix.benjaminwordsworth.area_x.models.xboxlive.authentication

import com.google.gson.annotations.SerializedName

/**
 * Data model which provides the token data from an array of tokens from Xbox Live
 */
data class XBLAuthTokens (
    @SerializedName("Token")
    val token: String,

    @SerializedName("DisplayClaims")
    val xui: XBLAuthXUI?,

    @SerializedName("NotAfter")
    val notAfter: String,

    @SerializedName("IssueInstant")
    val issueInstant: String,
)
