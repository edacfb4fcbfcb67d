/*
 * Answers OkHttp 401 challenges by refreshing the logged-in user's tokens. authenticate sends the
 * stored REFRESH token to AuthApi.refresh under a lock. It saves the returned access token as AUTH
 * and the refresh token as REFRESH, then retries the original request with a Bearer header.
 * Returning null makes OkHttp give up and deliver the 401 response.
 */
package com.fenlerel.core_networking.auth.areax

import android.util.Log
import com.fenlerel.core_domain.domain.preferences.UserPreferences
import com.fenlerel.core_domain.domain.utils.LogoutHandler
import com.fenlerel.core_domain.domain.utils.LogoutReason
import com.fenlerel.core_domain.domain.utils.LogoutServiceType
import com.fenlerel.core_networking.auth.AuthTokenRepository
import com.fenlerel.core_networking.auth.AuthValueType
import com.fenlerel.core_networking.dto.request.areax.auth.ReqAuth
import com.fenlerel.core_networking.endpoints.areax.AuthApi
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class APIAuthenticator(
    private val tokenRepository: AuthTokenRepository,
    private val api: AuthApi,
    private val prefs: UserPreferences,
    private val logoutHandler: LogoutHandler
): Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.code == 401) {
            val userId = prefs.getLoggedInUserId()
            // With no logged-in user there is nothing to refresh, so the 401 passes through.
            if (userId.isNullOrEmpty()) return null

            // Locking on this instance makes concurrent 401s refresh one after another, and each
            // one still makes its own refresh call.
            synchronized(this) {
                // Get token
                val token = tokenRepository.token(AuthValueType.REFRESH) ?: ""

                // Refresh request
                val req = ReqAuth(userId, null, token, null, null)

                try {
                    // OkHttp calls authenticate synchronously, so runBlocking waits here for the
                    // suspend refresh call.
                    val rsp = runBlocking {
                        api.refresh(req)
                    }

                    val accessToken = rsp.body()?.tokens?.accessToken
                    val refreshToken = rsp.body()?.tokens?.refreshToken

                    val request = response.request.newBuilder()

                    // Both tokens must be non-empty to retry. Only a 401 from the refresh call
                    // itself logs the user out, and any other failure just returns null.
                    if (accessToken.isNullOrEmpty() || refreshToken.isNullOrEmpty()) {
                        // Unauthenticated, need to log out
                        if (rsp.code() == 401) {
                            logoutHandler.logout(LogoutServiceType.AREAX, LogoutReason.UNAUTHENTICATED)
                        }
                        return null
                    }

                    tokenRepository.saveToken(accessToken, AuthValueType.AUTH)
                    tokenRepository.saveToken(refreshToken, AuthValueType.REFRESH)

                    // The old header is removed first so the retried request carries a single
                    // Authorization value.
                    request.removeHeader("Authorization")
                    request.addHeader("Authorization", "Bearer $accessToken")

                    return request.build()
                } catch (e: Exception) {
                    // Any exception ends the retry without logging the user out.
                    Log.d("REFRESH", "Failed to refresh: ${e.localizedMessage}")
                    return null
                }
            }
        }
        return null
    }
}
