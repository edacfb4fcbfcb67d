/*
 * Reads the token and the language settings afresh on every request, so changes apply to the next
 * call without rebuilding the client.
 */
package com.fenlerel.core_networking.interceptors.psn

import com.fenlerel.core_domain.domain.model.Language
import com.fenlerel.core_domain.domain.preferences.UserPreferences
import com.fenlerel.core_networking.auth.AuthTokenCache
import com.fenlerel.core_networking.auth.AuthValueType
import com.fenlerel.core_networking.dto.local.LocalSettingsBasic
import com.fenlerel.core_networking.util.JsonParser
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the stored PSN access token and, unless none is set, the user's PSN language.
 */
class PSNHeaderProvider(
    private val tokenRepository: AuthTokenCache,
    private val userPreferences: UserPreferences,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        // The token stored under AUTH is sent as a bearer token; with none stored, no
        // Authorization header is added.
        tokenRepository.token(AuthValueType.AUTH)?.let { request.header("Authorization", "Bearer $it") }
        val settings = JsonParser.fromJson<LocalSettingsBasic>(userPreferences.localSettingsJson())
        val language = Language.language(settings?.psnLanguageInt)
        // No fallback language is used: the header is left out when the lookup yields NONE.
        if (language != Language.NONE) request.header("accept-language", language.bcp47)
        return chain.proceed(request.build())
    }
}
