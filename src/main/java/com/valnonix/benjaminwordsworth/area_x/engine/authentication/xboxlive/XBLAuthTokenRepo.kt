/*
 * Stores auth strings in the app's private SharedPreferences file named by
 * UserPersistenceCoordinator.SAVED_AUTH, one entry per AuthValueType, using the key that the key
 * provider supplies. Each method opens the preferences anew from the app-wide context, so every
 * instance reads and writes the same entries. Writes use apply, which updates the in-memory values
 * at once and writes them to disk in the background.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.authentication.xboxlive

import android.content.Context
import com.valnonix.benjaminwordsworth.area_x.interfaces.authentication.AuthTokenCache
import com.valnonix.benjaminwordsworth.area_x.interfaces.authentication.AuthTokenKeyProvider
import com.valnonix.benjaminwordsworth.area_x.interfaces.authentication.AuthValueType
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.UserPersistenceCoordinator

class XBLAuthTokenRepo(private val keyProvider : AuthTokenKeyProvider): AuthTokenCache {

    override fun token(type: AuthValueType): String? {
        val sharedPreferences = AppContext.instance.getSharedPreferences(
            UserPersistenceCoordinator.SAVED_AUTH,
            Context.MODE_PRIVATE
        )
        // Returns null when no entry exists under the type's key.
        return sharedPreferences.getString(keyProvider.authTokenKey(type), null)
    }

    override fun saveToken(token: String, type: AuthValueType) {
        AppContext.instance.getSharedPreferences(
            UserPersistenceCoordinator.SAVED_AUTH,
            Context.MODE_PRIVATE
        ).edit().putString(keyProvider.authTokenKey(type), token).apply()
    }

    override fun deleteToken(type: AuthValueType) {
        AppContext.instance.getSharedPreferences(
            UserPersistenceCoordinator.SAVED_AUTH,
            Context.MODE_PRIVATE
        ).edit().remove(keyProvider.authTokenKey(type)).apply()
    }

    override fun clear() {
        val sharedPreferences = AppContext.instance.getSharedPreferences(
            UserPersistenceCoordinator.SAVED_AUTH,
            Context.MODE_PRIVATE
        )
        // Each type's key is removed in its own edit and apply, and entries under other keys in
        // the same file are left in place.
        for(authType in AuthValueType.values()) {
            sharedPreferences.edit().remove(keyProvider.authTokenKey(authType)).apply()
        }
    }
}
