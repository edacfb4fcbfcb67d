package com.fenlerel.core_networking.auth.psn

import com.fenlerel.core_networking.auth.AuthTokenKeyProvider
import com.fenlerel.core_networking.auth.AuthValueType

/**
 * Storage key for each PSN value type. PASSWORD has no key and returns null.
 */
class PSNAuthKeyProvider: AuthTokenKeyProvider {
    override fun authTokenKey(type: AuthValueType): String? {
        return when(type) {
            AuthValueType.AUTH -> "psn_autht"
            AuthValueType.REFRESH -> "psn_rt"
            AuthValueType.ACCESS -> "psn_at"
            AuthValueType.PASSWORD -> null
            AuthValueType.IDENTIFIER -> "psn_auth_id"
        }
    }
}
