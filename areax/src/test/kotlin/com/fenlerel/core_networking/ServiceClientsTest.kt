package com.fenlerel.core_networking

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.core_domain.domain.di.CoreDomainModule
import com.fenlerel.core_domain.domain.utils.LogoutHandler
import com.fenlerel.core_domain.domain.utils.LogoutReason
import com.fenlerel.core_domain.domain.utils.LogoutServiceType
import com.fenlerel.core_networking.auth.AuthValueType
import com.fenlerel.core_networking.di.NetworkHosts
import com.fenlerel.core_networking.di.PSNNetworkingModule
import com.fenlerel.core_networking.di.XBNNetworkingModule
import com.fenlerel.core_networking.dto.request.xbn.profile.ReqXbnProfile
import com.fenlerel.core_networking.dto.response.xbn.achievement.RspXbnAchievementProgress
import com.fenlerel.core_networking.dto.response.xbn.auth.RspXbnIdentifiers
import com.fenlerel.core_networking.dto.response.xbn.auth.RspXbnTokenData
import com.fenlerel.core_networking.util.JsonParser
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServiceClientsTest {
    private val server = MockWebServer().apply { start() }
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val logouts = mutableListOf<LogoutServiceType>()
    private val logoutHandler = object : LogoutHandler {
        override fun setUiHandler(handler: () -> Unit) = Unit
        override fun logout(type: LogoutServiceType, reason: LogoutReason) {
            logouts += type
        }
    }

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
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setBody("""{"access_token":"new","refresh_token":"r2"}"""))
        server.enqueue(MockResponse().setBody("""{"progress":40,"trophyLevel":300}"""))

        val summary = api.trophySummary("me").body()!!

        assertEquals("Bearer old", server.takeRequest().getHeader("Authorization"))
        val refresh = server.takeRequest()
        assertEquals("/psn-auth/token", refresh.path)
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
        prefs.setLocalSettingsJson("""{"xbn_language":11}""")
        val tokens = XBNNetworkingModule.provideXbnAuthTokenCache(app)
        val identifiers = RspXbnIdentifiers("tag", "123", "uhs1", null, null, null, null)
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
        assertEquals("XBL3.0 x=uhs1;xsts", request.getHeader("Authorization"))
        assertEquals("2", request.getHeader("x-xbl-contract-version"))
        assertEquals("de-DE", request.getHeader("Accept-Language"))
    }

    @Test
    fun xboxUnlockTimeIsReadAsUtc() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
        try {
            val progress = RspXbnAchievementProgress(true, null, "2025-06-01T09:00:00.0000000Z")

            assertEquals("2025-06-01T09:00:00Z", progress.dateUnlocked?.toInstant().toString())
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
