/*
 * Runs the AreaX API client against a MockWebServer. It checks that calls carry the stored access
 * token, that a 401 triggers a token refresh and a retry, and that a refused refresh logs the user
 * out. The shared NetworkHosts.areaxBaseUrl is pointed at the server before each test and restored
 * after it. api() builds the client from the token store, the preferences and a LogoutHandler that
 * only records its calls.
 */
package com.fenlerel.core_networking

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.core_domain.domain.di.CoreDomainModule
import com.fenlerel.core_domain.domain.utils.LogoutHandler
import com.fenlerel.core_domain.domain.utils.LogoutReason
import com.fenlerel.core_domain.domain.utils.LogoutServiceType
import com.fenlerel.core_networking.auth.AuthValueType
import com.fenlerel.core_networking.di.NetworkHosts
import com.fenlerel.core_networking.di.NetworkingModule
import com.fenlerel.core_networking.dto.request.areax.company.ReqCompanies
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkingModuleTest {
    private val server = MockWebServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = CoreDomainModule.provideUserPreferences(app)
    private val tokens = NetworkingModule.provideAuthTokenRepository(app)
    /**
     * Every logout the client asks for, in order of arrival.
     */
    private val logouts = mutableListOf<Pair<LogoutServiceType, LogoutReason>>()
    private val logoutHandler = object : LogoutHandler {
        override fun setUiHandler(handler: () -> Unit) = Unit
        override fun logout(type: LogoutServiceType, reason: LogoutReason) {
            logouts += type to reason
        }
    }

    /**
     * Read when the test instance is built, before setUp changes the host, so tearDown can put the
     * original value back for the next test.
     */
    private val areaxBaseUrl = NetworkHosts.areaxBaseUrl

    @Before
    fun setUp() {
        server.start()
        // Requests are expected under this prefix, as "/api/companies" shows below.
        NetworkHosts.areaxBaseUrl = server.url("/api/").toString()
    }

    @After
    fun tearDown() {
        server.shutdown()
        NetworkHosts.areaxBaseUrl = areaxBaseUrl
    }

    private fun api() = NetworkingModule.provideAreaXApi(
        tokens, NetworkingModule.provideAuthApi(), prefs, logoutHandler
    )

    @Test
    fun callSendsBearerTokenAndMapsReply() = runBlocking {
        tokens.saveToken("access-1", AuthValueType.AUTH)
        server.enqueue(MockResponse().setBody(
            """[{"id":"c1","igdbId":70,"name":"Studio","countryCode":826,"foundedAt":946684800}]"""
        ))

        // The single enqueued reply is mapped from JSON, with foundedAt kept as a Long.
        val companies = api().companiesWithIds(ReqCompanies(listOf("c1"))).body()!!

        val request = server.takeRequest()
        assertEquals("/api/companies", request.path)
        assertEquals("Bearer access-1", request.getHeader("Authorization"))
        assertEquals("""{"ids":["c1"]}""", request.body.readUtf8())
        assertEquals("Studio", companies.single().name)
        assertEquals(946684800L, companies.single().foundedAt)
    }

    @Test
    fun unauthorisedCallRefreshesTokensAndRetries() = runBlocking {
        prefs.setLoggedInUserId("u1")
        tokens.saveToken("old", AuthValueType.AUTH)
        tokens.saveToken("r1", AuthValueType.REFRESH)
        // Replies are served in order: the original call gets 401, the refresh call gets the new
        // pair, and the retry gets an empty list.
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setBody("""{"tokens":{"access":"new","refresh":"r2"}}"""))
        server.enqueue(MockResponse().setBody("[]"))

        val response = api().companiesWithIds(ReqCompanies(emptyList()))

        assertEquals(200, response.code())
        // The first recorded request is the rejected original call, so it is skipped.
        server.takeRequest()
        val refresh = server.takeRequest()
        assertEquals("/api/user-tokens", refresh.path)
        // The refresh body names the logged-in user and the old refresh token.
        assertEquals("""{"id":"u1","refresh":"r1"}""", refresh.body.readUtf8())
        assertEquals("Bearer new", server.takeRequest().getHeader("Authorization"))
        // The rotated refresh token replaces r1 in the store.
        assertEquals("r2", tokens.token(AuthValueType.REFRESH))
    }

    @Test
    fun rejectedRefreshLogsOut() = runBlocking {
        prefs.setLoggedInUserId("u1")
        tokens.saveToken("r1", AuthValueType.REFRESH)
        server.enqueue(MockResponse().setResponseCode(401))
        // The refresh itself is refused, so no third reply is needed.
        server.enqueue(MockResponse().setResponseCode(401))

        val response = api().companiesWithIds(ReqCompanies(emptyList()))

        // The caller still receives the original 401 rather than an exception.
        assertEquals(401, response.code())
        assertEquals(listOf(LogoutServiceType.AREAX to LogoutReason.UNAUTHENTICATED), logouts)
    }
}
