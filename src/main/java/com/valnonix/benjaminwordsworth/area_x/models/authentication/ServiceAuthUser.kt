/*
 * Gson target pairing a user with their tokens. Unlike AuthTokensResponse, neither field has a
 * default, so both keys are expected.
 */
package com.valnonix.benjaminwordsworth.area_x.models.authentication

import com.valnonix.benjaminwordsworth.area_x.models.user.UserRsp
import com.google.gson.annotations.SerializedName

data class ServiceAuthUser (

    @SerializedName("user")
    val user: UserRsp,

    @SerializedName("tokens")
    val tokens: AuthTokens

)
