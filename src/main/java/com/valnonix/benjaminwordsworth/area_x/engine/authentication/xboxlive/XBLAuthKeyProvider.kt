/*
 * Maps each AuthValueType to a fixed Xbox Live preference key string.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.authentication.xboxlive

import com.valnonix.benjaminwordsworth.area_x.interfaces.authentication.AuthTokenKeyProvider
import com.valnonix.benjaminwordsworth.area_x.interfaces.authentication.AuthValueType

class XBLAuthKeyProvider : AuthTokenKeyProvider {

    override fun authTokenKey(type: AuthValueType): String? {
        return when (type) {
            AuthValueType.AUTH -> "xbl_autht"
            AuthValueType.REFRESH -> "xbl_rt"
            AuthValueType.ACCESS -> "xbl_at"
            AuthValueType.IDENTIFIER -> "xbl_auth_id"
            // PASSWORD has no key, so callers get null for it.
            AuthValueType.PASSWORD -> null
        }
    }
}
