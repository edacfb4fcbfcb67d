/*
 * Keeps tokens in the private SharedPreferences file "generalUserPreferences". Each token sits
 * under the key that keyProvider returns for its type, so two repositories with different
 * providers store under different names. Each call opens the same preferences again. Writes use
 * apply, so the in-memory value changes at once and the disk write happens later.
 */
package com.fenlerel.core_networking.auth

import android.app.Application
import android.content.Context

open class AuthTokenRepository(
    private val app: Application,
    private val keyProvider: AuthTokenKeyProvider
): AuthTokenCache {
    private val prefsKey = "generalUserPreferences"

    override fun token(type: AuthValueType): String? {
        return app.getSharedPreferences(prefsKey, Context.MODE_PRIVATE)
            .getString(keyProvider.authTokenKey(type), null)
    }

    override fun saveToken(token: String, type: AuthValueType) {
        app.getSharedPreferences(prefsKey, Context.MODE_PRIVATE)
            .edit()
            .putString(keyProvider.authTokenKey(type), token)
            .apply()
    }

    override fun deleteToken(type: AuthValueType) {
        app.getSharedPreferences(prefsKey, Context.MODE_PRIVATE)
            .edit()
            .remove(keyProvider.authTokenKey(type))
            .apply()
    }

    override fun clear() {
        val sharedPreferences = app.getSharedPreferences(prefsKey, Context.MODE_PRIVATE)
        // Removes the key for each AuthValueType entry, one edit and apply per type.
        AuthValueType.entries.forEach { type ->
            sharedPreferences
                .edit()
                .remove(keyProvider.authTokenKey(type))
                .apply()
        }
    }
}
