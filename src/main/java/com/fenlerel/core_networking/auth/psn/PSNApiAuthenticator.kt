/*
 * Plugs into OkHttp for PSN calls: the refresh token comes from AuthTokenCache, PSNAuthService
 * exchanges it, the new tokens go back into the cache and the request is rebuilt with a Bearer
 * header.
 */
package com.fenlerel.core_networking.auth.psn

import com.fenlerel.core_domain.domain.utils.LogoutHandler
import com.fenlerel.core_domain.domain.utils.LogoutReason
import com.fenlerel.core_domain.domain.utils.LogoutServiceType
import com.fenlerel.core_networking.auth.AuthTokenCache
import com.fenlerel.core_networking.auth.AuthValueType
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * On a 401 the stored refresh token is exchanged for new tokens and the request is retried once;
 * when that fails the PSN session is logged out.
 */
class PSNApiAuthenticator(
    private val authService: PSNAuthService,
    private val tokenRepository: AuthTokenCache,
    private val logoutHandler: LogoutHandler,
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // A prior response means this request is already a retry, so null here stops OkHttp from
        // refreshing again on a second 401.
        if (response.code != 401 || response.priorResponse != null) return null

        // The lock makes concurrent 401s refresh one after another instead of spending the same
        // refresh token in parallel.
        synchronized(this) {
            val refresh = tokenRepository.token(AuthValueType.REFRESH)
            if (refresh.isNullOrBlank()) {
                logoutHandler.logout(LogoutServiceType.PSN, LogoutReason.UNAUTHENTICATED)
                return null
            }
            // runBlocking holds OkHttp's thread until refresh finishes; a failed Result becomes
            // null and ends in logout.
            val tokens = runBlocking { authService.refresh(refresh) }.getOrNull()
            val access = tokens?.accessToken
            if (access.isNullOrBlank()) {
                logoutHandler.logout(LogoutServiceType.PSN, LogoutReason.UNAUTHENTICATED)
                return null
            }
            tokenRepository.saveToken(access, AuthValueType.AUTH)
            tokens.refreshToken?.let { tokenRepository.saveToken(it, AuthValueType.REFRESH) }
            return response.request.newBuilder()
                .header("Authorization", "Bearer $access")
                .build()
        }
    }
}
