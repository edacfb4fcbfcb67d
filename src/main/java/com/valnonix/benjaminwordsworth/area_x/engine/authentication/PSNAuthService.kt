/*
 * Obtains and stores PSN tokens. authenticate exchanges a grant code and npsso for tokens, and
 * refreshTokens exchanges the stored refresh token; both run PSNAuthTokensTask on
 * psnAuthDispatcher. Successful tokens are written to the AuthTokenCache, which defaults to a
 * PSNAuthTokenRepo. Overlapping refresh requests share one network call: each caller queues its
 * handler under a lock, only the caller that flips isRefreshing starts a task, and completion
 * passes the one result to every queued handler on the main thread.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.authentication

import com.valnonix.benjaminwordsworth.area_x.interfaces.authentication.AuthTokenCache
import com.valnonix.benjaminwordsworth.area_x.interfaces.authentication.AuthValueType
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNAuthTokens
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.AuthenticationService
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.PSNNetworking
import com.valnonix.benjaminwordsworth.area_x.services.operations.psn.authentication.PSNAuthTokensTask

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PSNAuthService(val cache: AuthTokenCache = PSNAuthTokenRepo(PSNAuthKeyProvider())) :
    AuthenticationService, PSNNetworking {

    /**
     * True while a refresh task is in flight. The first queued caller sets it, and
     * completeRefreshWithResult clears it under the handlers lock.
     */
    private val isRefreshing: AtomicBoolean = AtomicBoolean(false)
    /**
     * Holds the handlers waiting on the in-flight refresh, and also serves as the lock for itself
     * and for isRefreshing.
     */
    private val handlers: MutableList<((Result<String>) -> Unit)> = mutableListOf()

    override fun accessToken(): String? = cache.token(AuthValueType.AUTH)
    override fun refreshToken(): String? = cache.token(AuthValueType.REFRESH)

    override fun refreshTokens(
        dispatcher: NetworkDispatcher,
        userId: String,
        handler: ((Result<String>) -> Unit)
    ) {
        val refreshToken: String
        synchronized(handlers) {
            // With no stored refresh token, the handler fails at once and is never queued, and
            // isRefreshing stays unchanged.
            refreshToken = this.refreshToken() ?: run { handler(Result.failure(Error("No Refresh token"))); return }
            handlers.add(handler)

            // A caller that arrives during a refresh stops here with its handler queued, so three
            // overlapping calls give one request and three callbacks.
            if (!isRefreshing.compareAndSet(false, true)) return
        }

        PSNAuthTokensTask(refreshToken).execute(this.psnAuthDispatcher, { result ->

            val error = result.exceptionOrNull()

            if (error == null) {
                val tokens = result.getOrThrow()
                savePSNTokens(tokens)

                // A success with a null access token is reported as an empty string, and
                // savePSNTokens saves nothing in that case.
                val accessToken = tokens.accessToken ?: ""

                completeRefreshWithResult(Result.success(accessToken))
            } else {
                completeRefreshWithResult(Result.failure(error))
            }
        })
    }

    /**
     * There is no coalescing here: each call runs its own task, and on success the tokens are
     * saved before the handler gets the raw result.
     */
    fun authenticate(grantCode: String, npsso: String, handler: ((Result<PSNAuthTokens>) -> Unit)) {
        PSNAuthTokensTask(grantCode, npsso).execute(this.psnAuthDispatcher, { result ->

            val error = result.exceptionOrNull()

            if (error == null) {
                savePSNTokens(result.getOrThrow())
            }

            handler(result)
        })
    }

    internal fun savePSNTokens(tokens: PSNAuthTokens) {

        val accessToken = tokens.accessToken
        val refreshToken = tokens.refreshToken

        // Both tokens must be present, otherwise nothing is written, so this method never stores
        // just one of the pair.
        if (accessToken == null || refreshToken == null) return

        cache.saveToken(accessToken, AuthValueType.AUTH)
        cache.saveToken(refreshToken, AuthValueType.REFRESH)
    }

    // Notifies every waiting handler on the main thread, then forgets them
    private fun completeRefreshWithResult(result: Result<String>) {
        GlobalScope.launch(Dispatchers.Main) {
            // Clearing the flag and draining the list in one locked step means a caller queuing
            // after this starts a fresh refresh instead of waiting forever.
            val waiting = synchronized(handlers) {
                isRefreshing.set(false)

                val queued = handlers.toList()
                handlers.clear()
                queued
            }

            for (hand in waiting) {
                hand(result)
            }
        }
    }
}
