/*
 * Both token calls go through tokens(), which turns the raw text reply into a Result. The body is
 * parsed with Gson into RspPsnAuth and counts only on a 2xx status. Each request carries a basic
 * authorization header built from clientCredentials, read anew per call, and a hand-built
 * url-encoded form string.
 */
package com.fenlerel.core_networking.auth.psn

import com.fenlerel.core_domain.domain.extensions.encodeBase64ToString
import com.fenlerel.core_networking.dto.response.psn.auth.RspPsnAuth
import com.fenlerel.core_networking.endpoints.psn.PSNAuthApi
import com.fenlerel.core_networking.util.JsonParser

/**
 * Exchanges a sign-in grant code (with the sign-in page's cookie string, npsso among them) or a
 * refresh token for PSN tokens.
 */
class PSNAuthService(private val api: PSNAuthApi) {

    /**
     * Sends npsso beside the basic header, with a form body carrying grant_type=authorization_code
     * and the given code.
     */
    suspend fun authenticate(npsso: String, grantCode: String): Result<RspPsnAuth> = tokens {
        api.authenticate(npsso, basicAuthToken(), tokensBody(grantCode))
    }

    /**
     * Needs no npsso: only the refresh token goes into the form body, with
     * grant_type=refresh_token.
     */
    suspend fun refresh(refreshToken: String): Result<RspPsnAuth> = tokens {
        api.refresh(basicAuthToken(), refreshBody(refreshToken))
    }

    private suspend fun tokens(call: suspend () -> retrofit2.Response<String>): Result<RspPsnAuth> {
        return try {
            val response = call()
            val tokens = response.body()?.let { JsonParser.gson.fromJson(it, RspPsnAuth::class.java) }
            // A 2xx reply whose body is missing or parses to null also fails; e.g. a 400 reply
            // yields "PSN token request failed: 400".
            if (response.isSuccessful && tokens != null) Result.success(tokens)
            else Result.failure(Exception("PSN token request failed: ${response.code()}"))
        } catch (e: Exception) {
            // Network errors and malformed JSON thrown by Gson end up here as failures instead of
            // propagating.
            Result.failure(e)
        }
    }

    private fun basicAuthToken() = "Basic ${clientCredentials.encodeBase64ToString()}"

    private fun tokensBody(grantCode: String) = "grant_type=authorization_code&" +
        "extraQueryParams=%7B%0A%20%20%20%20PlatformPrivacyWs1%20%3D%20minimal%3B%0A%7D&" +
        "token_format=jwt&" +
        "code=$grantCode&" +
        "access_type=offline&" +
        "ui=pr&" +
        "darkmode=true&" +
        "app_context=inapp_ios&" +
        "device_base_font_size=10&" +
        "device_profile=mobile&" +
        "elements_visibility=no_aclink&" +
        "redirect_uri=com.scee.psxandroid.scecompcall%3A%2F%2Fredirect&" +
        "service_logo=ps&" +
        "smcid=psapp%253Asettings-entrance&" +
        "support_scheme=sneiprls"

    private fun refreshBody(refreshToken: String) = "scope=psn%3Amobile.v2.core&" +
        "refresh_token=$refreshToken&" +
        "grant_type=refresh_token&" +
        "token_format=jwt"

    companion object {
        /**
         * The app's client credentials ("id:secret"), sent as HTTP basic authorization.
         */
        var clientCredentials = "YOUR_CLIENT_ID:YOUR_CLIENT_SECRET"
    }
}
