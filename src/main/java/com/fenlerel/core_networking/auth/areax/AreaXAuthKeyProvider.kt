/*
 * Gives the preference key names for AreaX tokens. ACCESS and IDENTIFIER map to null, so they have
 * no key of their own.
 */
package com.fenlerel.core_networking.auth.areax

import com.fenlerel.core_networking.auth.AuthTokenKeyProvider
import com.fenlerel.core_networking.auth.AuthValueType

class AreaXAuthKeyProvider: AuthTokenKeyProvider {
    override fun authTokenKey(type: AuthValueType): String? = when(type) {
        AuthValueType.AUTH -> "psn_auth_jwt"
        AuthValueType.REFRESH -> "psn_hash"
        AuthValueType.PASSWORD -> "hasViewedMenu"
        AuthValueType.ACCESS -> null
        AuthValueType.IDENTIFIER -> null
    }
}
