/*
 * Maps each AuthValueType to the storage key under which this service keeps that value.
 */
package com.fenlerel.core_networking.auth.xbn

import com.fenlerel.core_networking.auth.AuthTokenKeyProvider
import com.fenlerel.core_networking.auth.AuthValueType

internal class XBNAuthKeyProvider: AuthTokenKeyProvider {
    override fun authTokenKey(type: AuthValueType): String? {
        return when(type) {
            AuthValueType.ACCESS -> "xbl_at"
            AuthValueType.REFRESH -> "xbl_rt"
            AuthValueType.AUTH -> "xbl_autht"
            // PASSWORD is the only type with no key, so callers must handle a null result.
            AuthValueType.PASSWORD -> null
            AuthValueType.IDENTIFIER -> "xbl_auth_id"
        }
    }
}
