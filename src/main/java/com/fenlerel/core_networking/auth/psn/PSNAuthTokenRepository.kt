/*
 * PSN token storage: the shared AuthTokenRepository, with its keys taken from the given provider;
 * nothing is added.
 */
package com.fenlerel.core_networking.auth.psn

import android.app.Application
import com.fenlerel.core_networking.auth.AuthTokenKeyProvider
import com.fenlerel.core_networking.auth.AuthTokenRepository

class PSNAuthTokenRepository(
    app: Application,
    keyProvider: AuthTokenKeyProvider
) : AuthTokenRepository(
    app = app,
    keyProvider = keyProvider
)
