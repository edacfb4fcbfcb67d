/*
 * Builds the headers for the Xbox Live clients. XBNHeaderProvider sets a fixed header map and
 * Accept-Language, and adds the authorization header when it has an XBNAuthHeaderProvider. Each
 * subclass only chooses the map and which helpers it gets. The token, user hash and language are
 * read on every request, so they follow stored changes without rebuilding a client.
 */
package com.fenlerel.core_networking.interceptors.xbn

import com.fenlerel.core_domain.domain.model.Language
import com.fenlerel.core_domain.domain.preferences.UserPreferences
import com.fenlerel.core_networking.auth.AuthTokenCache
import com.fenlerel.core_networking.auth.AuthValueType
import com.fenlerel.core_networking.dto.local.LocalSettingsBasic
import com.fenlerel.core_networking.dto.response.xbn.auth.RspXbnTokenData
import com.fenlerel.core_networking.util.JsonParser
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Builds the Xbox Live authorization header from the token data stored under AUTH.
 */
class XBNAuthHeaderProvider(private val tokenRepository: AuthTokenCache) {
    fun authHeaderKey() = "Authorization"

    fun authHeaderValue(): String? {
        // The AUTH entry holds the token reply as JSON; when fromJson gives null, no authorization
        // header is sent.
        val tokens = JsonParser.fromJson<RspXbnTokenData>(tokenRepository.token(AuthValueType.AUTH))
            ?: return null
        // A missing user hash leaves x= empty; e.g. uhs 123 and jwt abc give "XBL3.0 x=123;abc".
        return "XBL3.0 x=${tokens.identifiers?.uhs ?: ""};${tokens.jwt}"
    }
}

/**
 * Adds the fixed headers of one Xbox Live service, the user's Xbox language and, where given, the
 * authorization header to every request.
 */
open class XBNHeaderProvider(
    private val headers: Map<String, String>,
    private val authHeaderProvider: XBNAuthHeaderProvider? = null,
    private val userPreferences: UserPreferences? = null,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        // header() replaces any value of the same name, so these fixed headers win over ones set
        // on the Retrofit call.
        headers.forEach { (key, value) -> request.header(key, value) }
        request.header("Accept-Language", language())
        authHeaderProvider?.let { provider ->
            provider.authHeaderValue()?.let { request.header(provider.authHeaderKey(), it) }
        }
        return chain.proceed(request.build())
    }

    private fun language(): String {
        val settings = JsonParser.fromJson<LocalSettingsBasic>(userPreferences?.localSettingsJson())
        val language = Language.language(settings?.xbnLanguageInt)
        // Accept-Language is never left out: a NONE language is sent as en-US.
        return if (language == Language.NONE) "en-US" else language.bcp47
    }

    companion object {
        const val UserAgent = "XboxServicesAPI/2016.06.0.0"
        const val ContentType = "application/json; charset=UTF-8"

        /**
         * The data services differ only in the contract version.
         */
        fun serviceHeaders(contractVersion: String) = mapOf(
            "x-xbl-contract-version" to contractVersion,
            "User-Agent" to UserAgent,
            "Content-Type" to ContentType
        )
    }
}

/**
 * Login sends only its content type and the language, with no authorization.
 */
class XBNLoginHeaderProvider : XBNHeaderProvider(mapOf("Content-Type" to ContentType))

class XBNUserAuthHeaderProvider : XBNHeaderProvider(
    mapOf("User-Agent" to UserAgent, "Content-Type" to ContentType)
)

/**
 * XSTS gets preferences for the language but no auth provider, so it adds no authorization header.
 */
class XBNXstsAuthHeaderProvider(userPreferences: UserPreferences) : XBNHeaderProvider(
    mapOf("User-Agent" to UserAgent, "Content-Type" to ContentType),
    userPreferences = userPreferences
)

/**
 * The signed-in services all send the XBL3.0 header. Contract version 2 is used here and for title
 * hub, 4 for achievements, and 3 for people hub and user stats.
 */
class XBNProfileHeaderProvider(auth: XBNAuthHeaderProvider, userPreferences: UserPreferences) :
    XBNHeaderProvider(serviceHeaders("2"), auth, userPreferences)

class XBNTitleHubHeaderProvider(auth: XBNAuthHeaderProvider, userPreferences: UserPreferences) :
    XBNHeaderProvider(serviceHeaders("2"), auth, userPreferences)

class XBNAchievementsHeaderProvider(auth: XBNAuthHeaderProvider, userPreferences: UserPreferences) :
    XBNHeaderProvider(serviceHeaders("4"), auth, userPreferences)

class XBNPeopleHubHeaderProvider(auth: XBNAuthHeaderProvider, userPreferences: UserPreferences) :
    XBNHeaderProvider(serviceHeaders("3"), auth, userPreferences)

class XBNUserStatsHeaderProvider(auth: XBNAuthHeaderProvider, userPreferences: UserPreferences) :
    XBNHeaderProvider(serviceHeaders("3"), auth, userPreferences)
