/*
 * Binds the base AuthTokenRepository to an Application and a key provider without adding behavior,
 * so all reads and writes come from the base class.
 */
package com.fenlerel.core_networking.auth.xbn

import android.app.Application
import com.fenlerel.core_networking.auth.AuthTokenKeyProvider
import com.fenlerel.core_networking.auth.AuthTokenRepository

class XBNAuthTokenRepository(
    private val app: Application,
    private val keyProvider: AuthTokenKeyProvider
) : AuthTokenRepository(
    app = app,
    keyProvider = keyProvider
)
