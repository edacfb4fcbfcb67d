/*
 * Runs the Xbox Live sign-in chain and keeps its result in an AuthTokenCache as a single JSON blob
 * under AuthValueType.AUTH. authenticate first sends the given access token through the
 * user-authenticate task. On success the resulting user token goes to the XSTS task. On failure
 * the refresh token is exchanged for new tokens and the user step is retried. Every successful
 * chain ends in authenticateWithTokens, which writes all tokens and the uhs value back to the
 * cache before reporting the uhs. The token getters read that same cached blob, so they reflect
 * whatever the last save wrote.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.authentication.xboxlive

import com.valnonix.benjaminwordsworth.area_x.interfaces.authentication.AuthTokenCache
import com.valnonix.benjaminwordsworth.area_x.interfaces.authentication.AuthValueType
import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.authentication.XBLAuthTokens
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.authentication.XBLIdentifiers
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.authentication.XBLTokenData
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.AuthenticationService
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.XBLNetworking
import com.valnonix.benjaminwordsworth.area_x.services.operations.xboxlive.authentication.XBLTokenRefreshTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.xboxlive.authentication.XBLUserAuthenticateTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.xboxlive.authentication.XBLXstsAuthenticateTask
import com.google.gson.Gson
import java.net.URLDecoder

class XBLAuthService(
    val cache: AuthTokenCache = XBLAuthTokenRepo(XBLAuthKeyProvider()),
    private val gson : Gson = JsonParser.gson
): AuthenticationService, XBLNetworking {

    /**
     * A missing entry and any parse failure both yield null, so corrupt cached data is treated the
     * same as being signed out.
     */
    private fun getTokenData(): XBLTokenData? {
        val data = cache.token(AuthValueType.AUTH)?:return null
        return try {
            gson.fromJson(data, XBLTokenData::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns the jwt field of the stored data, not the accessToken field that authenticate and
     * refresh take as input.
     */
    override fun accessToken(): String? {
        return getTokenData()?.jwt
    }

    override fun refreshToken(): String? {
        return getTokenData()?.refreshToken
    }

    /**
     * Without cached data it fails at once with "Not authenticated" and makes no network call;
     * otherwise it succeeds with the chain's uhs, or an empty string when that is null.
     */
    override fun refreshTokens(dispatcher: NetworkDispatcher, userId: String, handler: (Result<String>) -> Unit) {
        val tokenData = getTokenData()
            ?: return handler(Result.failure(Error("Not authenticated")))

        authenticate(tokenData.accessToken, tokenData.refreshToken) { result ->
            result.onSuccess {
                handler(Result.success(it.uhs?:""))
            }.onFailure {
                handler(Result.failure(it))
            }
        }
    }

    /**
     * The handler is called once per run, with the identifiers or the first failure; any failure
     * of the user step, not only a rejected token, leads to refresh.
     */
    fun authenticate(accessToken: String, refreshToken: String, handler: (Result<XBLIdentifiers>) -> Unit) {

        val session = XBLUserAuthenticateTask(
            accessToken = accessToken
        )

        // If the access token is rejected, fall back to the refresh token
        session.execute(xblUserAuthNetworkCoordinator) { result ->
            result.onSuccess { authTokens ->
                authenticateWithTokens(authTokens, accessToken, refreshToken, handler)
            }.onFailure {
                refresh(refreshToken, handler)
            }
        }
    }

    private fun refresh(refreshToken : String, completionHandler: (Result<XBLIdentifiers>) -> Unit) {
        // The stored refresh token is percent-decoded before it is sent, and URLDecoder also turns
        // any '+' into a space.
        val token = URLDecoder.decode(refreshToken, "UTF-8")
        val session = XBLTokenRefreshTask(
            refreshToken = token
        )

        session.execute(xblLiveNetworkCoordinator) { result ->
            result.onSuccess { tokens ->
                val authenticateSession = XBLUserAuthenticateTask(accessToken = tokens.accessToken?:"")
                authenticateSession.execute(xblUserAuthNetworkCoordinator) { result ->
                    result.onSuccess { authTokens ->
                        val tokenData = getTokenData() ?:XBLTokenData()
                        tokenData.accessToken = tokens.accessToken?:""
                        tokenData.refreshToken = tokens.refreshToken?:""
                        saveTokens(tokenData)
                        authenticateWithTokens(authTokens, tokens.accessToken?:"", tokens.refreshToken?:"", completionHandler)
                    }.onFailure {
                        completionHandler(Result.failure(it))
                    }
                }
            }.onFailure {
                completionHandler(Result.failure(it))
            }
        }
    }

    private fun authenticateWithTokens(xblToken : XBLAuthTokens, accessToken : String, refreshToken : String, completionHandler: (Result<XBLIdentifiers>) -> Unit) {
        // The user token is exchanged for an XSTS token, and the xui identifier from that response
        // is used as the uhs.
        XBLXstsAuthenticateTask(
            xblToken.token
        ).execute(xblXstsAuthNetworkCoordinator) { result ->
            result.onSuccess { tokens ->
                tokens.xui?.identifier?.let { uhs ->
                    saveTokens(XBLTokenData(accessToken, refreshToken, xblToken.token, tokens.token, uhs))
                    // Reached only when the XSTS response carries an identifier; a missing xui or
                    // identifier skips the save and fails with "Unknown Error".
                    completionHandler(Result.success(uhs))
                }?: completionHandler(Result.failure(NetworkError("Unknown Error")))
            }.onFailure {
                completionHandler(Result.failure(it))
            }
        }
    }

    /**
     * Serialization and cache errors are swallowed, so the chain still reports success even if
     * nothing was stored.
     */
    private fun saveTokens(tokens : XBLTokenData) {
        try {
            val json = gson.toJson(tokens)
            cache.saveToken(json, AuthValueType.AUTH)
        } catch (e: Exception) {
            return
        }
    }
}
