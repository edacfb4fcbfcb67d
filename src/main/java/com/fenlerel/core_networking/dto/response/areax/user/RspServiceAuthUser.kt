/*
 * Moshi response that pairs a user with its auth tokens; either part may be null.
 */
package com.fenlerel.core_networking.dto.response.areax.user

import com.fenlerel.core_networking.dto.response.areax.auth.RspAuthTokens
import com.squareup.moshi.Json

data class RspServiceAuthUser(
    @Json(name = "user") val user: RspUser?,
    @Json(name = "tokens") val tokens: RspAuthTokens?
)
