/*
 * Maps each kind of PSN auth value to the key it is stored under.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.authentication

import com.valnonix.benjaminwordsworth.area_x.interfaces.authentication.AuthTokenKeyProvider
import com.valnonix.benjaminwordsworth.area_x.interfaces.authentication.AuthValueType

class PSNAuthKeyProvider : AuthTokenKeyProvider {

    override fun authTokenKey(type: AuthValueType): String? {
        return when (type) {
            AuthValueType.AUTH -> "psn_autht"
            AuthValueType.REFRESH -> "psn_rt"
            AuthValueType.ACCESS -> "psn_at"
            AuthValueType.IDENTIFIER -> "psn_auth_id"
            // A null key leaves the password with no storage key, as in AuthenticationKeyProvider.
            AuthValueType.PASSWORD -> null
        }
    }
}
