/*
 * Keeps auth tokens as strings in the app's private SAVED_AUTH shared preferences, using the
 * injected key provider to turn each AuthValueType into a preference key. Reads return null when
 * the key is absent. Writes and deletes use apply, so the in-memory values change at once and the
 * disk write happens later.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.authentication

import android.content.Context

import com.valnonix.benjaminwordsworth.area_x.interfaces.authentication.AuthTokenCache
import com.valnonix.benjaminwordsworth.area_x.interfaces.authentication.AuthTokenKeyProvider
import com.valnonix.benjaminwordsworth.area_x.interfaces.authentication.AuthValueType
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.UserPersistenceCoordinator

class PSNAuthTokenRepo(private val keyProvider: AuthTokenKeyProvider): AuthTokenCache {

    override fun token(type: AuthValueType): String? {
        // The preferences are fetched through AppContext on every call, so the repo keeps no
        // Context of its own.
        val theToken: String? = AppContext.instance
            .getSharedPreferences(UserPersistenceCoordinator.SAVED_AUTH, Context.MODE_PRIVATE)
            .getString(keyProvider.authTokenKey(type), null)

        return theToken
    }

    override fun saveToken(token: String, type: AuthValueType) {
        AppContext.instance
            .getSharedPreferences(UserPersistenceCoordinator.SAVED_AUTH, Context.MODE_PRIVATE)
            .edit()
            .putString(keyProvider.authTokenKey(type), token)
            .apply()
    }

    override fun deleteToken(type: AuthValueType) {
        AppContext.instance
            .getSharedPreferences(UserPersistenceCoordinator.SAVED_AUTH, Context.MODE_PRIVATE)
            .edit()
            .remove(keyProvider.authTokenKey(type))
            .apply()
    }

    override fun clear() {
        val preferences = AppContext.instance
            .getSharedPreferences(UserPersistenceCoordinator.SAVED_AUTH, Context.MODE_PRIVATE)

        // Every AuthValueType's key is removed, each in its own edit and apply.
        for (authValueType in AuthValueType.values()) {
            preferences
                .edit()
                .remove(keyProvider.authTokenKey(authValueType))
                .apply()
        }
    }
}
