/*
 * Exercises the PSN and XBN network clients. It covers a PSN token refresh through its
 * form-encoded auth endpoint, and the headers the XBN profile client adds from the cached token
 * and the language setting. It also covers the XBN authenticator when a second 401 arrives during
 * a re-authentication, and UTC parsing of achievement unlock times. A MockWebServer started with
 * the instance answers for the hosts whose NetworkHosts URLs each test redirects, and tearDown
 * restores those URLs. The concurrency test swaps the network APIs for fakes and calls the
 * authenticator directly on two threads.
 */
package com.fenlerel.core_networking

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.core_domain.domain.di.CoreDomainModule
import com.fenlerel.core_domain.domain.utils.LogoutHandler
import com.fenlerel.core_domain.domain.utils.LogoutReason
import com.fenlerel.core_domain.domain.utils.LogoutServiceType
import com.fenlerel.core_networking.auth.AuthValueType
import com.fenlerel.core_networking.auth.xbn.XBNApiAuthenticator
import com.fenlerel.core_networking.di.NetworkHosts
import com.fenlerel.core_networking.di.PSNNetworkingModule
import com.fenlerel.core_networking.di.XBNNetworkingModule
import com.fenlerel.core_networking.dto.request.xbn.profile.ReqXbnProfile
import com.fenlerel.core_networking.dto.request.xbn.auth.ReqXbnAuth
import com.fenlerel.core_networking.dto.response.xbn.achievement.RspXbnAchievementProgress
import com.fenlerel.core_networking.dto.response.xbn.auth.RspXbnAccessTokens
import com.fenlerel.core_networking.dto.response.xbn.auth.RspXbnAuthTokens
import com.fenlerel.core_networking.dto.response.xbn.auth.RspXbnAuthXui
import com.fenlerel.core_networking.dto.response.xbn.auth.RspXbnIdentifiers
import com.fenlerel.core_networking.dto.response.xbn.auth.RspXbnTokenData
import com.fenlerel.core_networking.endpoints.xbn.XBNLoginApi
import com.fenlerel.core_networking.endpoints.xbn.XBNUserAuthApi
import com.fenlerel.core_networking.endpoints.xbn.XBNXstsAuthApi
import com.fenlerel.core_networking.interceptors.xbn.XBNAuthHeaderProvider
import com.fenlerel.core_networking.util.JsonParser
import com.fenlerel.games_domain.fake
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServiceClientsTest {
    /**
     * Started as soon as the test instance is built, so each test can call server.url() without a
     * setUp step.
     */
    private val server = MockWebServer().apply { start() }
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val logouts = mutableListOf<LogoutServiceType>()
    private val logoutHandler = object : LogoutHandler {
        override fun setUiHandler(handler: () -> Unit) = Unit
        override fun logout(type: LogoutServiceType, reason: LogoutReason) {
            logouts += type
        }
    }

    /**
     * Captured before any test redirects these shared hosts, and written back by tearDown.
     */
    private val psnAuthBaseUrl = NetworkHosts.psnAuthBaseUrl
    private val psnBaseUrl = NetworkHosts.psnBaseUrl
    private val xbnProfileBaseUrl = NetworkHosts.xbnProfileBaseUrl

    @After
    fun tearDown() {
        server.shutdown()
        NetworkHosts.psnAuthBaseUrl = psnAuthBaseUrl
        NetworkHosts.psnBaseUrl = psnBaseUrl
        NetworkHosts.xbnProfileBaseUrl = xbnProfileBaseUrl
    }

    @Test
    fun psnCallRefreshesExpiredTokenThroughAuthService() = runBlocking {
        NetworkHosts.psnAuthBaseUrl = server.url("/psn-auth/").toString()
        NetworkHosts.psnBaseUrl = server.url("/psn/").toString()
        val tokens = PSNNetworkingModule.providePsnAuthTokenRepository(app)
        tokens.saveToken("old", AuthValueType.AUTH)
        tokens.saveToken("r1", AuthValueType.REFRESH)
        val api = PSNNetworkingModule.providePsnApi(
            PSNNetworkingModule.providePsnAuthService(), tokens,
            CoreDomainModule.provideUserPreferences(app), logoutHandler
        )
        // Replies in order: 401 for the call with the old token, new tokens for the refresh, then
        // the summary for the retry.
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setBody("""{"access_token":"new","refresh_token":"r2"}"""))
        server.enqueue(MockResponse().setBody("""{"progress":40,"trophyLevel":300}"""))

        val summary = api.trophySummary("me").body()!!

        assertEquals("Bearer old", server.takeRequest().getHeader("Authorization"))
        val refresh = server.takeRequest()
        assertEquals("/psn-auth/token", refresh.path)
        // The PSN refresh is a form post, not JSON, with the refresh token and grant type as
        // fields.
        assertTrue(refresh.getHeader("Content-Type")!!.startsWith("application/x-www-form-urlencoded"))
        assertTrue(refresh.body.readUtf8().contains("refresh_token=r1&grant_type=refresh_token"))
        assertEquals("Bearer new", server.takeRequest().getHeader("Authorization"))
        assertEquals(300, summary.level)
        assertEquals("r2", tokens.token(AuthValueType.REFRESH))
        assertEquals(emptyList<LogoutServiceType>(), logouts)
    }

    @Test
    fun xboxProfileCallCarriesServiceHeadersAndUserLanguage() = runBlocking {
        NetworkHosts.xbnProfileBaseUrl = server.url("/xbl/profile/").toString()
        val prefs = CoreDomainModule.provideUserPreferences(app)
        // Stored language setting 11 is expected to come out as the "de-DE" Accept-Language
        // header.
        prefs.setLocalSettingsJson("""{"xbn_language":11}""")
        val tokens = XBNNetworkingModule.provideXbnAuthTokenCache(app)
        val identifiers = RspXbnIdentifiers("tag", "123", "uhs1", null, null, null, null)
        // The auth slot holds the token data serialized to JSON rather than a bare token. The
        // profile client reads the jwt and identifiers back from it.
        tokens.saveToken(JsonParser.toJson(RspXbnTokenData(jwt = "xsts", identifiers = identifiers)), AuthValueType.AUTH)
        val authenticator = XBNNetworkingModule.provideXbnAuthenticator(
            XBNNetworkingModule.providesXbnLoginApi(), XBNNetworkingModule.providesXbnUserAuthApi(),
            XBNNetworkingModule.providesXbnXstsAuthApi(prefs), tokens, logoutHandler
        )
        server.enqueue(MockResponse().setBody("""{"profileUsers":[]}"""))

        XBNNetworkingModule.providesXbnProfileApi(tokens, authenticator, prefs)
            .profile(ReqXbnProfile(listOf("Gamertag"), listOf(123L)))

        val request = server.takeRequest()
        assertEquals("/xbl/profile/users/batch/profile/settings", request.path)
        // The header joins "uhs1" from the cached identifiers with the cached jwt "xsts".
        assertEquals("XBL3.0 x=uhs1;xsts", request.getHeader("Authorization"))
        assertEquals("2", request.getHeader("x-xbl-contract-version"))
        assertEquals("de-DE", request.getHeader("Accept-Language"))
    }

    @Test
    fun xbox401WaitingForAnotherReauthenticationUsesTheTokensItSaved() {
        val tokens = XBNNetworkingModule.provideXbnAuthTokenCache(app)
        tokens.saveToken(JsonParser.toJson(RspXbnTokenData(accessToken = "a1", refreshToken = "r1")), AuthValueType.AUTH)
        // A hand-built 401 response, since the authenticator is called directly instead of through
        // a server.
        val unauthorized = Response.Builder().request(Request.Builder().url("https://xbl.test/").build())
            .protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized").build()
        lateinit var authenticator: XBNApiAuthenticator
        var second: Thread? = null
        var secondRetry: Request? = null
        // Each refresh token is good once, and only the newest access token is accepted.
        val validRefresh = mutableListOf("r1")
        // Fake login. Only its first call, made by the refresh running on the test thread, starts
        // the second thread.
        val login = fake<XBNLoginApi> { _, args ->
            if (second == null) {
                // A second 401 arrives while the first refresh runs, and waits for it.
                second = Thread { secondRetry = authenticator.authenticate(null, unauthorized) }.apply { start() }
                // Spins until the second thread is BLOCKED, the state Java reports for a thread
                // waiting to enter a monitor. This queues its 401 behind this re-authentication
                // before login answers.
                while (second!!.state != Thread.State.BLOCKED) Thread.yield()
            }
            // The body is read as form text. A listed refresh token is spent once and r2 takes its
            // place, with a2/r2 returned. Any other token gets a 400.
            if (validRefresh.remove((args[0] as String).substringAfter("refresh_token="))) {
                validRefresh += "r2"
                retrofit2.Response.success(RspXbnAccessTokens(null, 3600, null, "a2", "r2", null))
            } else retrofit2.Response.error(400, "".toResponseBody())
        }
        // User auth accepts only a ticket built from the newest access token a2, and an older one
        // gets 401.
        val user = fake<XBNUserAuthApi> { _, args ->
            if ((args[0] as ReqXbnAuth).properties.rpsTicket == "t=a2") retrofit2.Response.success(RspXbnAuthTokens("user", null, null, null))
            else retrofit2.Response.error(401, "".toResponseBody())
        }
        val identifiers = RspXbnIdentifiers("tag", "123", "uhs1", null, null, null, null)
        // XSTS always succeeds, returning the jwt "xsts" with the identifiers that carry "uhs1".
        val xsts = fake<XBNXstsAuthApi> { _, _ ->
            retrofit2.Response.success(RspXbnAuthTokens("xsts", RspXbnAuthXui(listOf(identifiers)), null, null))
        }
        authenticator = XBNApiAuthenticator(login, user, xsts, tokens, XBNAuthHeaderProvider(tokens), logoutHandler)

        // Runs the full refresh on this thread while the second thread waits. join ensures the
        // second thread's retry has been recorded before the asserts.
        val firstRetry = authenticator.authenticate(null, unauthorized)
        second!!.join()

        assertNotNull(firstRetry)
        // The waiting thread's retry must carry the header made from the tokens the first thread
        // saved. A fresh refresh with r1, which the first thread already spent, would get a 400
        // from login.
        assertEquals("XBL3.0 x=uhs1;xsts", secondRetry?.header("Authorization"))
        assertEquals(emptyList<LogoutServiceType>(), logouts)
    }

    @Test
    fun xboxUnlockTimeIsReadAsUtc() {
        val zone = TimeZone.getDefault()
        // Berlin is ahead of UTC, so a time read in the local zone instead of as UTC would land on
        // a different instant than 09:00Z.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
        try {
            val progress = RspXbnAchievementProgress(true, null, "2025-06-01T09:00:00.0000000Z")

            assertEquals("2025-06-01T09:00:00Z", progress.dateUnlocked?.toInstant().toString())
        } finally {
            // The default zone is shared by the whole JVM, so it is restored even when the
            // assertion fails.
            TimeZone.setDefault(zone)
        }
    }
}
