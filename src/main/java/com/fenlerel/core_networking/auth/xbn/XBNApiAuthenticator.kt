/*
 * Answers OkHttp 401 challenges by re-running a token chain and retrying the failed request with a
 * new auth header. The public authenticate reads the stored token JSON, then the private
 * authenticate checks the saved access token with the user endpoint. If that is rejected, refresh
 * trades the refresh token for new tokens and repeats the user call. Both paths end in
 * authenticateWithTokens, which calls the authorize endpoint and saves the full token record. The
 * retried request takes its header from authHeaderProvider after that save. A missing token or any
 * failed step logs out the XBN session and returns null.
 */
package com.fenlerel.core_networking.auth.xbn

import com.fenlerel.core_domain.domain.utils.LogoutHandler
import com.fenlerel.core_domain.domain.utils.LogoutReason
import com.fenlerel.core_domain.domain.utils.LogoutServiceType
import com.fenlerel.core_networking.auth.AuthTokenRepository
import com.fenlerel.core_networking.auth.AuthValueType
import com.fenlerel.core_networking.dto.request.xbn.auth.ReqXbnAuth
import com.fenlerel.core_networking.dto.request.xbn.auth.ReqXbnXstsAuth
import com.fenlerel.core_networking.dto.response.xbn.auth.RspXbnAuthTokens
import com.fenlerel.core_networking.dto.response.xbn.auth.RspXbnTokenData
import com.fenlerel.core_networking.endpoints.xbn.XBNLoginApi
import com.fenlerel.core_networking.endpoints.xbn.XBNUserAuthApi
import com.fenlerel.core_networking.endpoints.xbn.XBNXstsAuthApi
import com.fenlerel.core_networking.interceptors.xbn.XBNAuthHeaderProvider
import com.fenlerel.core_networking.util.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import java.net.URLDecoder

class XBNApiAuthenticator(
    private val authApi: XBNLoginApi,
    private val userApi: XBNUserAuthApi,
    private val xstsApi: XBNXstsAuthApi,
    private val tokenRepository: AuthTokenRepository,
    private val authHeaderProvider: XBNAuthHeaderProvider,
    private val logoutHandler: LogoutHandler,
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // Only 401 responses are handled; returning null tells OkHttp to give up and deliver this
        // response as it is.
        if (response.code != 401) return null

        // Concurrent 401s on this instance re-authenticate one at a time, each with the tokens
        // stored when it gets its turn. runBlocking holds the OkHttp thread until the whole chain
        // finishes.
        synchronized(this) {
            val tokenData = tokens()
            val access = tokenData?.accessToken
            val refresh = tokenData?.refreshToken
            // Both tokens must be non-blank. A missing entry or unreadable JSON also gives null
            // here, because tokens() swallows parse errors, so logout happens without any network
            // call.
            if (access.isNullOrBlank() || refresh.isNullOrBlank()) {
                logoutHandler.logout(type = LogoutServiceType.XBN, reason = LogoutReason.UNAUTHENTICATED)
                return null
            }

            return runBlocking {
                val authenticated = authenticate(access, refresh)
                return@runBlocking if (authenticated) {
                    response.request.newBuilder().apply {
                        // The rejected header is removed first so that the retry carries exactly
                        // one value for this key.
                        removeHeader(authHeaderProvider.authHeaderKey())
                        // A null header value is sent as an empty string rather than left out.
                        addHeader(authHeaderProvider.authHeaderKey(), authHeaderProvider.authHeaderValue() ?: "")
                    }.build()
                } else {
                    logoutHandler.logout(type = LogoutServiceType.XBN, reason = LogoutReason.UNAUTHENTICATED)
                    null
                }
            }
        }
    }

    // Tries the stored access token first and falls back to a refresh when it is rejected
    private suspend fun authenticate(access: String, refresh: String): Boolean {
        // Any exception in the chain counts as failure, so the caller logs out instead of the
        // error reaching OkHttp.
        return try {
            val user = userApi.authenticate(ReqXbnAuth(accessToken = access))
            val userBody = user.body()
            if (user.isSuccessful && userBody != null) {
                // The stored access token is still accepted, so no refresh happens and the
                // existing refresh token is kept.
                authenticateWithTokens(userBody, access, refresh)
            } else {
                refresh(refresh = refresh)
            }
        } catch (e: Exception) {
            false
        }
    }

    private suspend fun refresh(refresh: String): Boolean {
        return try {
            // The stored refresh token is URL-decoded before it is appended to the token request
            // path.
            val refreshToDecode = URLDecoder.decode(
                refresh,
                "UTF-8"
            )
            val auth = runBlocking {
                authApi.refreshTokens(
                    "oauth20_token.srf?client_id=YOUR_CLIENT_ID&cobrandid=90011&redirect_uri=https://login.live.com/oauth20_desktop.srf&grant_type=refresh_token&scope=service::user.auth.xboxlive.com::MBI_SSL&refresh_token=$refreshToDecode"
                )
            }

            val authBody = auth.body()
            // A failed token call ends the chain with false and leaves the stored tokens
            // untouched.
            if (!auth.isSuccessful || authBody == null) return false

            val user = runBlocking {
                userApi.authenticate(ReqXbnAuth(accessToken = authBody.accessToken ?: ""))
            }

            val userBody = user.body()
            // The new access token must pass the user endpoint before anything is saved.
            if (!user.isSuccessful || userBody == null) return false

            // Starts from the stored record so its other fields survive, then replaces both
            // tokens, turning null values into empty strings. This save happens before
            // authorization, so the new tokens persist even if the next step fails.
            val data = (tokens() ?: RspXbnTokenData()).apply {
                accessToken = authBody.accessToken ?: ""
                refreshToken = authBody.refreshToken ?: ""
            }
            saveTokens(data)
            return authenticateWithTokens(userBody, data.accessToken, data.refreshToken)

        } catch (e: Exception) {
            false
        }
    }

    private suspend fun authenticateWithTokens(
        userTokens: RspXbnAuthTokens,
        accessToken: String,
        refreshToken: String,
    ): Boolean {
        return try {
            // A null user token is sent as an empty string.
            val xsts = xstsApi.authorize(ReqXbnXstsAuth(bridgeToken = userTokens.token ?: ""))

            val xstsBody = xsts.body()
            val xui = xstsBody?.xui?.identifier
            // Success needs both a successful response and an xui identifier. A fresh record is
            // built rather than merged, so any field not named here takes its default.
            if (xsts.isSuccessful && xui != null) {
                saveTokens(
                    RspXbnTokenData(
                        accessToken = accessToken,
                        refreshToken = refreshToken,
                        bridgeToken = userTokens.token ?: "",
                        jwt = xstsBody?.token ?: "",
                        identifiers = xui
                    )
                )
                true
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Reads the AUTH entry as JSON. An absent entry and malformed JSON both give null, which the
     * public authenticate treats as logged out.
     */
    private fun tokens(): RspXbnTokenData? {
        val value = tokenRepository.token(type = AuthValueType.AUTH) ?: return null
        return try {
            JsonParser.moshi.adapter(RspXbnTokenData::class.java).fromJson(value)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Write errors are ignored, so the chain can report success even when nothing was stored.
     */
    private fun saveTokens(tokens: RspXbnTokenData) {
        try {
            tokenRepository.saveToken(
                token = JsonParser.toJson(src = tokens),
                type = AuthValueType.AUTH
            )
        } catch (_: Exception) { }
    }
}
