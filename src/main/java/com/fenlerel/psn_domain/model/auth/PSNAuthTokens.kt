/*
 * Groups the access, refresh and id tokens with the token type and two integer expiry values.
 */
package com.fenlerel.psn_domain.model.auth

data class PSNAuthTokens(
    val accessToken: String,
    val refreshToken: String,
    val expiresIn: Int,
    val tokenType: String,
    val idToken: String,
    val refreshExpiresIn: Int
)
