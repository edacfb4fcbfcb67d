/*
 * Tests the app's own authentication and request path against a LocalServer. Sign-in is checked
 * through AreaXAuthenticationService. Refresh on an expired session is checked through
 * NetworkCoordinator, including a second refresh that starts while the first is being answered.
 * Retries on server errors are covered, and so are rejected Google and Apple sign-ins. All
 * services share one dispatcher made from the auth service, an auth handler and a bearer header
 * provider reading auth.cache.
 */
package com.valnonix.benjaminwordsworth.area_x.services

import com.valnonix.benjaminwordsworth.area_x.engine.authentication.AreaXAuthenticationService
import com.valnonix.benjaminwordsworth.area_x.engine.authentication.AuthTokenRepository
import com.valnonix.benjaminwordsworth.area_x.engine.authentication.AuthenticationKeyProvider
import com.valnonix.benjaminwordsworth.area_x.interfaces.authentication.AuthTokenCache
import com.valnonix.benjaminwordsworth.area_x.interfaces.authentication.AuthValueType
import com.valnonix.benjaminwordsworth.area_x.models.authentication.AuthTokensResponse
import com.valnonix.benjaminwordsworth.area_x.models.authentication.ServiceAuthUser
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.services.configuration.NetworkConfiguration
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.headerproviders.BearerHeaderProvider
import com.valnonix.benjaminwordsworth.area_x.services.helpers.AreaXAuthHandler
import com.valnonix.benjaminwordsworth.area_x.services.response.NetworkResponse
import com.valnonix.benjaminwordsworth.area_x.models.authentication.AuthTokens
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.operations.login.AreaXSignUpTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.login.LoginWithAppleTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.login.LoginWithGoogleTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import okhttp3.mockwebserver.MockResponse
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

@RunWith(RobolectricTestRunner::class)
class AreaXAuthenticationTest {
    /**
     * Declared first: constructing LocalServer redirects the base URLs, and field initializers run
     * in order, so the service and dispatcher below are built after that.
     */
    private val server = LocalServer()
    private val auth = AreaXAuthenticationService(AuthTokenRepository(AuthenticationKeyProvider()))
    /**
     * Headers come from auth.cache, so tokens saved through auth are the ones sent.
     */
    private val dispatcher = NetworkCoordinator(NetworkConfiguration(), auth, AreaXAuthHandler(), BearerHeaderProvider(auth.cache))

    @After
    fun tearDown() = server.shutdown()

    /**
     * A bare GET of "resource" with no parameters or body. authRequest is true so it goes out with
     * the bearer token, and retryCount starts at 0.
     */
    private fun resourceRequest() = object : NetworkRequest {
        override var method = "GET"
        override var retryCount = 0
        override var authRequest = true
        override val parameters: ArrayList<Pair<String, String>>? = null
        override val bodyJson: String? = null
        override val body: HashMap<String, Any>? = null
        override val headers: HashMap<String, String>? = null
        override var path = "resource"
    }

    @Test
    fun signInSendsCredentialsAndStoresTheTokens() {
        // The tokens and the user id that fetchTokens must return and store.
        server.reply("POST /user-tokens", body = """{"tokens":{"access":"a1","refresh":"r1"},"user":{"id":"u1"}}""")

        val result = await<Result<AuthTokensResponse>> { auth.fetchTokens(null, "pw", "me@example.com", null, dispatcher, it) }

        assertEquals("u1", result.getOrThrow().user?.id)
        // The credentials are read back from the JSON body the server actually received.
        val body = JSONObject(server.received("POST /user-tokens").single().body.readUtf8())
        assertEquals("me@example.com", body.getString("email"))
        assertEquals("pw", body.getString("password"))
        assertEquals("a1", auth.accessToken())
        assertEquals("r1", auth.refreshToken())
    }

    @Test
    fun expiredSessionIsRefreshedAndTheRequestSentAgain() {
        // Starts with an access token the server will reject, and a refresh token it accepts.
        auth.saveTokens(AuthTokens("old", "r1"))
        // Only the refreshed token gets a 200. "old" gets a 401 with a session-expired body, which
        // is what should trigger the refresh.
        server.reply("GET /resource") { request ->
            if (request.getHeader("Authorization") == "Bearer new") MockResponse().setBody("[]")
            else MockResponse().setResponseCode(401).setBody("\"session-expired\"")
        }
        server.reply("POST /user-tokens", body = """{"tokens":{"access":"new","refresh":"r2"}}""")

        // A single call from the test; the refresh and the resend must happen inside it.
        val response = await<NetworkResponse?> { dispatcher.execute(resourceRequest(), it) }

        assertEquals("[]", response?.result)
        // The refresh must send the stored refresh token, r1.
        assertEquals("r1", JSONObject(server.received("POST /user-tokens").single().body.readUtf8()).getString("refresh"))
        // After the refresh both new tokens are in the cache the header provider reads.
        assertEquals("new", auth.cache.token(AuthValueType.AUTH))
        assertEquals("r2", auth.cache.token(AuthValueType.REFRESH))
    }

    @Test
    fun aSecondExpiredSessionAsTheFirstRefreshEndsGetsItsTokens() {
        // The server takes each refresh token once. The second caller reads the stored refresh
        // token just as the first refresh is answered.
        val stored = AuthTokenRepository(AuthenticationKeyProvider())
        val saver = AtomicReference<Thread?>()
        var onRefreshRead: (() -> Unit)? = null
        // Wraps a real repository. Reading the refresh token calls the hook, if set, and each save
        // records the saving thread so the hook can tell when that thread is blocked.
        val cache = object : AuthTokenCache by stored {
            override fun token(type: AuthValueType) = stored.token(type).also { if (type == AuthValueType.REFRESH) onRefreshRead?.invoke() }
            override fun saveToken(token: String, type: AuthValueType) = stored.saveToken(token, type).also { saver.set(Thread.currentThread()) }
        }
        val service = AreaXAuthenticationService(cache)
        service.saveTokens(AuthTokens("old", "r1"))
        val answer = CountDownLatch(1)
        val taken = mutableSetOf<String>()
        // Every refresh answer is held until answer opens. A refresh token is accepted only the
        // first time it is seen; any reuse gets a 401 "Wrong credentials".
        server.reply("POST /user-tokens") { request ->
            answer.await(10, TimeUnit.SECONDS)
            if (taken.add(JSONObject(request.body.readUtf8()).getString("refresh"))) MockResponse().setBody("""{"tokens":{"access":"new","refresh":"r2"}}""")
            else MockResponse().setResponseCode(401).setBody("\"Wrong credentials\"")
        }
        val first = CountDownLatch(1)
        // The first refresh runs in the background; its callback only opens first.
        service.refreshTokens(dispatcher, "u1") { first.countDown() }
        // Waits until the first refresh has reached the server, where its answer is held.
        server.awaitRequest("POST /user-tokens")
        // Set only now, so the hook fires on the second caller's read of the refresh token. It
        // clears itself, releases the first answer, and waits until the first refresh has
        // completed or its saving thread is blocked waiting for the second caller.
        onRefreshRead = {
            onRefreshRead = null
            answer.countDown()
            // Until the first refresh has ended, or its ending waits for this caller.
            while (first.count > 0 && saver.get()?.state != Thread.State.BLOCKED) Thread.sleep(10)
        }

        // If the second caller sent r1 again it would get the 401. The test expects it to end with
        // the first refresh's new access token.
        val second = await<Result<String>> { service.refreshTokens(dispatcher, "u1", it) }

        assertEquals("new", second.getOrNull())
        // The stored refresh token is the one the first refresh saved.
        assertEquals("r2", service.refreshToken())
    }

    @Test
    fun failedRequestIsTriedThreeTimesThenReported() {
        // Every attempt gets a 500.
        server.reply("GET /resource", code = 500, body = "down")

        val response = await<NetworkResponse?> { dispatcher.execute(resourceRequest(), it) }

        // A failed call gives a response with no result but with the status code in its error.
        assertNull(response?.result)
        assertEquals(500, response?.error?.statusCode)
        // One request plus two retries reach the server before the failure is reported.
        assertEquals(3, server.received("GET /resource").size)
    }

    @Test
    fun aRejectedGoogleOrAppleSignInIsAFailureWithTheServersError() {
        // All three endpoints reject with 400 and a JSON string body.
        listOf("POST /login-apple", "POST /login-google", "POST /signup-google").forEach { server.reply(it, code = 400, body = "\"Invalid token\"") }

        val results = listOf(
            await<Result<ServiceAuthUser>> { LoginWithAppleTask("t").execute(dispatcher, it) },
            await<Result<ServiceAuthUser>> { LoginWithGoogleTask("t").execute(dispatcher, it) },
            await<Result<ServiceAuthUser>> { AreaXSignUpTask(User(), "sam", "t").executeService(dispatcher, it) })

        // Each failure must be a NetworkError carrying the server's 400, not another exception
        // type.
        assertEquals(listOf(400, 400, 400), results.map { (it.exceptionOrNull() as? NetworkError)?.statusCode })
    }
}
