/*
 * Pairs an access token with its refresh token as one value.
 */
package com.fenlerel.areax_user_domain.model

data class AreaXAuthTokens(
    val accessToken: String,
    val refreshToken: String
)
