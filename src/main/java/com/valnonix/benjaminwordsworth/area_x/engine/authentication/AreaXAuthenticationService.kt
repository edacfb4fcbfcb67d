/*
 * Keeps Area X access and refresh tokens in an AuthTokenCache and renews them. fetchTokens signs
 * in and saveTokens stores both tokens. refreshTokens queues each caller's handler under a lock,
 * and only the caller that flips isRefreshing sends the refresh request. completeRefreshWithResult
 * then hands the one result to every queued handler.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.authentication

import com.valnonix.benjaminwordsworth.area_x.interfaces.authentication.AuthTokenCache
import com.valnonix.benjaminwordsworth.area_x.interfaces.authentication.AuthValueType
import com.valnonix.benjaminwordsworth.area_x.models.authentication.AuthTokens
import com.valnonix.benjaminwordsworth.area_x.models.authentication.AuthTokensResponse
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.headerproviders.BearerHeaderProvider
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.AuthenticationService
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.operations.authentication.AreaXAuthTokensTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.login.AreaXUserLoginTask

import java.util.concurrent.atomic.AtomicBoolean

class AreaXAuthenticationService(val cache: AuthTokenCache) : AuthenticationService {

    /**
     * This is true from the moment one caller claims the refresh until its result is handed out.
     * It is read and changed only inside the handlers lock.
     */
    private val isRefreshing: AtomicBoolean = AtomicBoolean(false)
    private val handlers: MutableList<((Result<String>) -> Unit)> = mutableListOf()

    override fun accessToken(): String? = cache.token(AuthValueType.AUTH)
    override fun refreshToken(): String? = cache.token(AuthValueType.REFRESH)

    /**
     * Callers arriving while a refresh is running wait for its result. The refresh request goes
     * out without an authentication handler, so its own failure cannot start another refresh.
     */
    override fun refreshTokens(dispatcher: NetworkDispatcher, userId: String, handler: (Result<String>) -> Unit) {
        val refreshToken: String
        synchronized(handlers) {
            // With no refresh token there is nothing to renew, so the handler fails at once and is
            // never queued.
            refreshToken = refreshToken() ?: run { handler(Result.failure(NetworkError.unathotizedError())); return }
            handlers.add(handler)
            // Only the first caller gets past this line and sends the request. Later callers
            // return here and are answered when that request completes.
            if (!isRefreshing.compareAndSet(false, true)) return
        }

        val refreshDispatcher = NetworkCoordinator(dispatcher.environment, headerProvider = BearerHeaderProvider(cache))
        AreaXAuthTokensTask(userId, refreshToken).execute(refreshDispatcher) { result ->
            val tokens = result.getOrNull()?.tokens
            // Tokens are saved before any handler runs, so a handler that reads accessToken()
            // already sees the new one.
            if (tokens != null) {
                saveTokens(tokens)
                completeRefreshWithResult(Result.success(tokens.accessToken))
            } else {
                // A failed request passes its own error on; a success with no tokens in the body
                // becomes a generic NetworkError.
                completeRefreshWithResult(Result.failure(result.exceptionOrNull() ?: NetworkError(null)))
            }
        }
    }

    /**
     * Signs in with a password and the user id, email or username; tokens that come back are saved.
     */
    fun fetchTokens(userId: String?, password: String?, email: String?, username: String?,
                    dispatcher: NetworkDispatcher, handler: (Result<AuthTokensResponse>) -> Unit) {
        AreaXUserLoginTask(username, email, password, userId).execute(dispatcher) { result ->
            result.getOrNull()?.tokens?.let { saveTokens(it) }
            handler(result)
        }
    }

    fun saveTokens(tokens: AuthTokens) {
        cache.saveToken(tokens.accessToken, AuthValueType.AUTH)
        cache.saveToken(tokens.refreshToken, AuthValueType.REFRESH)
    }

    private fun completeRefreshWithResult(result: Result<String>) {
        // The flag is reset and the list emptied in one locked step, so a caller cannot join a
        // refresh whose handlers have already been taken.
        val waiting = synchronized(handlers) {
            isRefreshing.set(false)
            handlers.toList().also { handlers.clear() }
        }
        // Handlers run on a copy after the lock is released. A handler that calls refreshTokens
        // again queues into the emptied list and starts a new refresh instead of changing the list
        // being walked.
        for (hand in waiting) {
            hand(result)
        }
    }
}
