/*
 * Tests the user-stats repository against a MockWebServer on the loopback address. setUp starts
 * the server and points xbnUserStatsBaseUrl at it before any test builds the repository. Each test
 * then enqueues one response and calls userStats. It checks either the mapped stat list and the
 * request that was sent, or that a server error comes back as a failed Result. repository() wires
 * the real networking providers around a token store that already holds an auth value.
 */
package com.fenlerel.xbn_data

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.core_domain.data.preferences.UserPreferencesImpl
import com.fenlerel.core_domain.domain.extensions.timeString
import com.fenlerel.core_domain.domain.utils.LogoutHandler
import com.fenlerel.core_domain.domain.utils.LogoutReason
import com.fenlerel.core_domain.domain.utils.LogoutServiceType
import com.fenlerel.core_networking.auth.AuthValueType
import com.fenlerel.core_networking.auth.xbn.XBNAuthKeyProvider
import com.fenlerel.core_networking.auth.xbn.XBNAuthTokenRepository
import com.fenlerel.core_networking.di.NetworkHosts
import com.fenlerel.core_networking.di.XBNNetworkingModule
import com.fenlerel.xbn_data.di.XBNDataModule
import com.fenlerel.xbn_domain.model.game.XBNGameUserStat
import java.net.InetAddress
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class XBNUserStatsRepositoryTest {

    private val server = MockWebServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        NetworkHosts.xbnUserStatsBaseUrl = "http://127.0.0.1:${server.port}/"
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * with(XBNNetworkingModule) lets the provider functions be called without qualification. Each
     * call builds a fresh preferences object, token store and authenticator.
     */
    private fun repository() = with(XBNNetworkingModule) {
        val preferences = UserPreferencesImpl(app.getSharedPreferences("test", Context.MODE_PRIVATE))
        val tokens = XBNAuthTokenRepository(app, XBNAuthKeyProvider())
        // An auth value is stored up front so the stats API has a token without running any
        // sign-in.
        tokens.saveToken("jwt-1", AuthValueType.AUTH)
        // Logout requests are ignored, so failures show up only in the returned Result.
        val logoutHandler = object : LogoutHandler {
            override fun setUiHandler(handler: () -> Unit) {}
            override fun logout(type: LogoutServiceType, reason: LogoutReason) {}
        }
        val authenticator = provideXbnAuthenticator(
            providesXbnLoginApi(), providesXbnUserAuthApi(), providesXbnXstsAuthApi(preferences), tokens, logoutHandler
        )
        XBNDataModule.provideXbnUserStatsRepository(providesXbnUserStatsApi(tokens, authenticator, preferences))
    }

    @Test
    fun gameStatsListGroupedStatsBeforeFlatOnesWithDisplayNames() = runBlocking {
        // The grouped stat list holds one stat with a DisplayName and one with an empty value. The
        // flat list holds MinutesPlayed with a value of 90.
        server.enqueue(MockResponse().setBody("""{
            "groups":[{"name":"Hero","titleid":"1","statlistscollection":[{"arrangebyfield":"xuid","arrangebyfieldid":"x1","stats":[
                {"name":"Wins","type":"String","value":"12","properties":{"DisplayName":"Matches won"}},
                {"name":"Empty","type":"String","value":""}]}]}],
            "statlistscollection":[{"arrangebyfield":"xuid","arrangebyfieldid":"x1","stats":[
                {"name":"MinutesPlayed","type":"Integer","value":"90"}]}]}"""))

        val stats = repository().userStats(xuid = "x1", gameId = "scid-1", platformSpecific = false).getOrThrow()

        // Grouped stats come first and the DisplayName replaces the stat name. The empty-valued
        // stat is dropped. The 90 minutes become 5400 seconds, formatted by timeString under the
        // label Total time played.
        assertEquals(
            listOf(XBNGameUserStat("Matches won", "12"), XBNGameUserStat("Total time played", timeString(5400, true))),
            stats
        )
        // takeRequest returns the one request that was sent. Its body must name the xuid, the
        // requested stat and the value passed as gameId.
        val body = server.takeRequest().body.readUtf8()
        assertTrue(body.contains("\"x1\"") && body.contains("MinutesPlayed") && body.contains("scid-1"))
    }

    @Test
    fun aFailedRequestIsAFailedResult() = runBlocking {
        // This is a 500 response with no body. userStats must turn it into a failed Result instead
        // of throwing out of runBlocking.
        server.enqueue(MockResponse().setResponseCode(500))

        assertTrue(repository().userStats(xuid = "x1", gameId = "scid-1", platformSpecific = true).isFailure)
    }
}
