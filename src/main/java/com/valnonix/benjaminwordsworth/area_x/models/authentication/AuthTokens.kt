/*
 * Holds the access and refresh tokens that Gson maps from the "access" and "refresh" keys.
 */
package com.valnonix.benjaminwordsworth.area_x.models.authentication

import com.google.gson.annotations.SerializedName

data class AuthTokens(

    @SerializedName("access")
    val accessToken: String = "",

    @SerializedName("refresh")
    val refreshToken: String = ""

)
