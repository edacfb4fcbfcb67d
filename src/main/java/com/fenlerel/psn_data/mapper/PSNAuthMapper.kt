/*
 * Turns a PSN auth response into domain tokens and returns null if either the access or the
 * refresh token is missing. Other missing fields become zero or an empty string.
 */
package com.fenlerel.psn_data.mapper

import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_networking.dto.response.psn.auth.RspPsnAuth
import com.fenlerel.psn_domain.model.auth.PSNAuthTokens

fun RspPsnAuth.toTokens(): PSNAuthTokens? {
    return PSNAuthTokens(
        accessToken = this.accessToken ?: return null,
        refreshToken = this.refreshToken ?: return null,
        expiresIn = this.expiresIn.orZero(),
        tokenType = this.tokenType ?: "",
        idToken = this.idToken ?: "",
        refreshExpiresIn = this.refreshExpiresIn.orZero()
    )
}
