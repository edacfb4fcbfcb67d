/*
 * Maps each kind of Area X auth value to the key it is stored under. The keys differ from those of
 * PSNAuthKeyProvider, so the two sets of tokens do not overwrite each other where they share
 * storage.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.authentication

import com.valnonix.benjaminwordsworth.area_x.interfaces.authentication.AuthTokenKeyProvider
import com.valnonix.benjaminwordsworth.area_x.interfaces.authentication.AuthValueType

class AuthenticationKeyProvider : AuthTokenKeyProvider {

    override fun authTokenKey(type: AuthValueType): String? {
        return when (type) {
            AuthValueType.AUTH -> "ax_autht"
            AuthValueType.REFRESH -> "ax_rt"
            AuthValueType.ACCESS -> "ax_at"
            AuthValueType.IDENTIFIER -> "ax_auth_id"
            // The password is not kept, in this cache or by UserPersistenceCoordinator.
            AuthValueType.PASSWORD -> null
        }
    }
}
