/*
 * Gson target for a response carrying tokens and a user. Both fields default to null, so a missing
 * key leaves its field null.
 */
package com.valnonix.benjaminwordsworth.area_x.models.authentication

import com.valnonix.benjaminwordsworth.area_x.models.user.UserRsp
import com.google.gson.annotations.SerializedName

data class AuthTokensResponse (

    @SerializedName("tokens")
    val tokens: AuthTokens? = null,

    @SerializedName("user")
    val user: UserRsp? = null

)
