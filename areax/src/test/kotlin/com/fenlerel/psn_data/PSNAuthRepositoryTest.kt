/*
 * Tests linking a PSN account and refreshing its tokens against a MockWebServer on the loopback
 * address. Tokens are read back through a separate PSNAuthTokenRepository over the same
 * application context, showing what the code under test stored. The first test checks the token
 * exchange request and the account ids read from the access token. The other two drive
 * PSNApiAuthenticator through OkHttp after a 401. In the concurrent case, a custom dispatcher
 * rotates the refresh token and only accepts the current one. So both retries succeed only if the
 * two refreshes run one after another, and the second uses the refresh token saved by the first.
 */
package com.fenlerel.psn_data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.core_domain.domain.utils.LogoutHandler
import com.fenlerel.core_domain.domain.utils.LogoutReason
import com.fenlerel.core_domain.domain.utils.LogoutServiceType
import com.fenlerel.core_networking.auth.AuthValueType
import com.fenlerel.core_networking.auth.psn.PSNApiAuthenticator
import com.fenlerel.core_networking.auth.psn.PSNAuthKeyProvider
import com.fenlerel.core_networking.auth.psn.PSNAuthTokenRepository
import com.fenlerel.core_networking.di.NetworkHosts
import com.fenlerel.core_networking.di.PSNNetworkingModule
import com.fenlerel.psn_data.di.PSNDataModule
import java.lang.management.ManagementFactory
import java.net.InetAddress
import java.util.Base64
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PSNAuthRepositoryTest {

    /**
     * One server per test instance, started in setUp and shut down in tearDown.
     */
    private val server = MockWebServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val tokens = PSNAuthTokenRepository(app, PSNAuthKeyProvider())
    /**
     * Collects the service type of every logout the handlers receive. Each test expects it to stay
     * empty.
     */
    private val logouts = mutableListOf<LogoutServiceType>()

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, which is then read back through server.port.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        NetworkHosts.psnAuthBaseUrl = "http://127.0.0.1:${server.port}/auth/"
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Builds a token from three base64url parts without padding: a header, the given claims and a
     * literal "sig". Only the claims carry data that is checked.
     */
    private fun jwt(claims: String): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        return listOf("""{"alg":"none"}""", claims, "sig").joinToString(".") { encoder.encodeToString(it.toByteArray()) }
    }

    /**
     * A token endpoint reply with the given access and refresh tokens.
     */
    private fun tokenReply(access: String, refresh: String) =
        MockResponse().setBody("""{"access_token":"$access","refresh_token":"$refresh","expires_in":3600,"token_type":"bearer"}""")

    @Test
    fun linkingAnAccountStoresTheTokensAndReadsTheAccountFromTheToken() = runBlocking {
        // The account id and uuid are placed only in the token's claims, so the assertions show
        // they were read from the token.
        val access = jwt("""{"account_id":"4242","account_uuid":"uuid-1"}""")
        server.enqueue(tokenReply(access, "refresh-1"))

        val decoded = PSNDataModule.providesPsnAuthRepository(PSNNetworkingModule.providePsnAuthService(), app)
            .authenticate(grantCode = "code-1", npsso = "npsso=npsso-1").getOrThrow()

        assertEquals("4242", decoded.accountId)
        assertEquals("uuid-1", decoded.accountUUID)
        assertEquals(access, tokens.token(AuthValueType.AUTH))
        assertEquals("refresh-1", tokens.token(AuthValueType.REFRESH))
        // The only request this test makes is the code exchange. It must carry the npsso value as
        // its Cookie header and the grant code in its form body.
        val request = server.takeRequest()
        assertEquals("npsso=npsso-1", request.getHeader("Cookie"))
        assertTrue(request.body.readUtf8().contains("code=code-1"))
    }

    @Test
    fun anUnauthorisedCallRefreshesTheTokensAndIsRetriedOnce() {
        tokens.saveToken("old-access", AuthValueType.AUTH)
        tokens.saveToken("refresh-1", AuthValueType.REFRESH)
        // MockWebServer serves queued responses in order whatever the path. The original call gets
        // 401, the refresh gets new tokens, and the retried call gets "ok".
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(tokenReply("new-access", "refresh-2"))
        server.enqueue(MockResponse().setBody("ok"))
        val logoutHandler = object : LogoutHandler {
            override fun setUiHandler(handler: () -> Unit) {}
            override fun logout(type: LogoutServiceType, reason: LogoutReason) { logouts += type }
        }
        val client = OkHttpClient.Builder()
            .authenticator(PSNApiAuthenticator(PSNNetworkingModule.providePsnAuthService(), tokens, logoutHandler))
            .build()

        val reply = client.newCall(Request.Builder().url("http://127.0.0.1:${server.port}/api/profile").build()).execute()

        assertEquals("ok", reply.body!!.string())
        // The first recorded request is the rejected call and is skipped. The next is the refresh,
        // and the third is the retry.
        server.takeRequest()
        assertTrue(server.takeRequest().body.readUtf8().contains("refresh_token=refresh-1"))
        // The retry must carry the freshly issued access token.
        assertEquals("Bearer new-access", server.takeRequest().getHeader("Authorization"))
        assertEquals("new-access", tokens.token(AuthValueType.AUTH))
        assertEquals("refresh-2", tokens.token(AuthValueType.REFRESH))
        assertTrue(logouts.isEmpty())
    }

    @Test
    fun twoCallsRejectedTogetherEachRefreshWithTheRefreshTokenStoredWhenItsTurnComes() {
        tokens.saveToken("old-access", AuthValueType.AUTH)
        tokens.saveToken("refresh-1", AuthValueType.REFRESH)
        val logoutHandler = object : LogoutHandler {
            override fun setUiHandler(handler: () -> Unit) {}
            override fun logout(type: LogoutServiceType, reason: LogoutReason) { logouts += type }
        }
        val authenticator = PSNApiAuthenticator(PSNNetworkingModule.providePsnAuthService(), tokens, logoutHandler)
        val client = OkHttpClient.Builder().authenticator(authenticator).build()
        // Both caller threads append to this list.
        val replies = Collections.synchronizedList(mutableListOf<String>())
        // Each thread makes one API call and records the body on success or the status code
        // otherwise.
        val callers = List(2) {
            Thread {
                client.newCall(Request.Builder().url("http://127.0.0.1:${server.port}/api/profile").build()).execute()
                    .use { replies += if (it.isSuccessful) it.body!!.string() else "${it.code}" }
            }
        }
        // The server rotates the refresh token on each refresh and accepts only the current one.
        val issued = Collections.synchronizedSet(mutableSetOf<String>())
        // Mutated only inside synchronized(this) in the dispatcher, which serialises the refreshes
        // arriving on the server's threads.
        var current = "refresh-1"
        var refreshes = 0
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.path!!.startsWith("/api/")) {
                    val bearer = request.getHeader("Authorization")?.removePrefix("Bearer ")
                    // "old-access" is never issued, so both first attempts get 401 and both must
                    // go through the authenticator.
                    return if (bearer in issued) MockResponse().setBody("ok") else MockResponse().setResponseCode(401)
                }
                // Takes the refresh_token value from the form body, up to the next parameter.
                val sent = request.body.readUtf8().substringAfter("refresh_token=").substringBefore("&")
                synchronized(this) {
                    // The first refresh is answered only once the other rejected call waits for its
                    // turn at the authenticator, so both 401s are in hand before any token rotates.
                    if (refreshes++ == 0) {
                        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(60)
                        while (System.nanoTime() < deadline && callers.none { waitsFor(it, authenticator) }) Thread.sleep(10)
                    }
                    // A refresh token that is no longer current is refused with invalid_grant.
                    // This is what would happen if both callers refreshed with "refresh-1".
                    if (sent != current) return MockResponse().setResponseCode(400).setBody("""{"error":"invalid_grant"}""")
                    // Rotation: after the first refresh, refreshes is 1, giving "refresh-2" and
                    // "access-2". After the second it is 2, giving "refresh-3" and "access-3".
                    current = "refresh-${refreshes + 1}"
                    issued += "access-${refreshes + 1}"
                    return tokenReply("access-${refreshes + 1}", current)
                }
            }
        }

        callers.forEach { it.start() }
        // Each join is bounded, so a stuck caller leaves replies short and fails the assertion
        // rather than hanging the run.
        callers.forEach { it.join(TimeUnit.SECONDS.toMillis(120)) }

        assertEquals(listOf("ok", "ok"), replies.toList())
        assertTrue(logouts.isEmpty())
        // Two refreshes in sequence leave "refresh-3" stored, as traced in the dispatcher above.
        assertEquals("refresh-3", tokens.token(AuthValueType.REFRESH))
    }

    /**
     * True when the thread is BLOCKED entering a monitor whose object has the same identity hash
     * as lock. getThreadInfo returns null for a thread that is not alive, which counts as not
     * waiting.
     */
    private fun waitsFor(thread: Thread, lock: Any): Boolean {
        val info = ManagementFactory.getThreadMXBean().getThreadInfo(thread.id) ?: return false
        return info.threadState == Thread.State.BLOCKED && info.lockInfo?.identityHashCode == System.identityHashCode(lock)
    }
}
