/*
 * Checks PSN sign-in and data reads against a scripted LocalServer. A grant code is exchanged for
 * tokens, an expired token is refreshed before a read is retried, and two refreshes race on a
 * refresh token the server takes only once. Friend-id paging must stop at an empty page. The
 * shared PSNAuthService keeps its tokens in its cache, which tests read back after each call.
 */
package com.valnonix.benjaminwordsworth.area_x.engine

import com.valnonix.benjaminwordsworth.area_x.engine.authentication.PSNAuthKeyProvider
import com.valnonix.benjaminwordsworth.area_x.engine.authentication.PSNAuthService
import com.valnonix.benjaminwordsworth.area_x.engine.authentication.PSNAuthTokenRepo
import com.valnonix.benjaminwordsworth.area_x.engine.psn.friends.PSNFriendIdPager
import com.valnonix.benjaminwordsworth.area_x.interfaces.authentication.AuthTokenCache
import com.valnonix.benjaminwordsworth.area_x.interfaces.authentication.AuthValueType
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNAuthTokens
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNTrophySummary
import com.valnonix.benjaminwordsworth.area_x.services.LocalServer
import com.valnonix.benjaminwordsworth.area_x.services.await
import com.valnonix.benjaminwordsworth.area_x.services.configuration.NetworkEnvironment
import com.valnonix.benjaminwordsworth.area_x.services.configuration.NetworkEnvironments
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.headerproviders.BearerHeaderProvider
import com.valnonix.benjaminwordsworth.area_x.services.helpers.PSNAuthHandler
import com.valnonix.benjaminwordsworth.area_x.services.operations.psn.trophies.PSNTrophySummaryTask
import android.os.Looper
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PSNServicesTest {
    private val server = LocalServer()
    private val auth = PSNAuthService()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun signInExchangesTheGrantCodeAndStoresTheTokens() {
        // The reply carries both tokens and an expiry in seconds.
        server.reply("POST /token", body = """{"access_token":"pa","refresh_token":"pr","expires_in":3600}""")

        val result = await<Result<PSNAuthTokens>> { auth.authenticate("code1", "np1", it) }

        assertEquals("pa", result.getOrThrow().accessToken)
        val request = server.received("POST /token").single()
        // The npsso value travels as a cookie, while the grant code goes in the form body.
        assertEquals("npsso=np1", request.getHeader("Cookie"))
        assertTrue(request.body.readUtf8().contains("code=code1"))
        assertEquals("pa", auth.cache.token(AuthValueType.AUTH))
        assertEquals("pr", auth.cache.token(AuthValueType.REFRESH))
    }

    @Test
    fun expiredTokenIsRefreshedBeforeTheTrophySummaryIsRead() {
        auth.cache.saveToken("pa", AuthValueType.AUTH)
        auth.cache.saveToken("pr", AuthValueType.REFRESH)
        // The summary is served only with the refreshed token pa2; the stored pa gets 401, which
        // forces a refresh and a retry.
        server.reply("GET /trophy/v1/users/acc1/trophySummary") { request ->
            if (request.getHeader("Authorization") == "Bearer pa2")
                MockResponse().setBody("""{"trophyLevel":312,"progress":40,"tier":4,"earnedTrophies":{"bronze":10,"silver":5,"gold":2,"platinum":1}}""")
            else MockResponse().setResponseCode(401).setBody("""{"error":"Expired token"}""")
        }
        server.reply("POST /token", body = """{"access_token":"pa2","refresh_token":"pr2"}""")
        // The bearer header reads from auth.cache, so the token saved by the refresh is the one
        // sent on the retry.
        val psn = NetworkCoordinator(NetworkEnvironment("PSN", NetworkEnvironments.psnBaseUrl, mapOf()), auth,
            PSNAuthHandler(), BearerHeaderProvider(auth.cache))

        val summary = await<PSNTrophySummary?> { PSNTrophySummaryTask("acc1").execute(psn, it) }!!.toSummary("acc1")

        assertEquals(312, summary.level)
        assertEquals(1, summary.platinum)
        // The trailing "&" pins the value to exactly pr, the stored refresh token, not a longer
        // one such as pr2.
        assertTrue(server.received("POST /token").single().body.readUtf8().contains("refresh_token=pr&"))
        assertEquals("pr2", auth.cache.token(AuthValueType.REFRESH))
    }

    @Test
    fun aSecondExpiredTokenAsTheFirstRefreshEndsGetsItsTokens() {
        // The server takes each refresh token once. The second caller, on a network thread, reads
        // the stored refresh token just as the first refresh is answered.
        val stored = PSNAuthTokenRepo(PSNAuthKeyProvider())
        // Runs when the service reads the refresh token; it is set only after the first request
        // reaches the server, so only the second caller triggers it.
        var onRefreshRead: (() -> Unit)? = null
        // Delegates every call to stored and only adds the hook to refresh-token reads.
        val service = PSNAuthService(object : AuthTokenCache by stored {
            override fun token(type: AuthValueType) = stored.token(type).also { if (type == AuthValueType.REFRESH) onRefreshRead?.invoke() }
        })
        stored.saveToken("pa", AuthValueType.AUTH)
        stored.saveToken("pr", AuthValueType.REFRESH)
        val answer = CountDownLatch(1)
        val taken = mutableSetOf<String>()
        // Holds each token request until answer opens, for up to 10 s. The first use of a refresh
        // token gets pa2/pr2, and any reuse gets 400 invalid_grant.
        server.reply("POST /token") { request ->
            answer.await(10, TimeUnit.SECONDS)
            if (taken.add(request.body.readUtf8().substringAfter("refresh_token=").substringBefore('&'))) MockResponse().setBody("""{"access_token":"pa2","refresh_token":"pr2"}""")
            else MockResponse().setResponseCode(400).setBody("""{"error":"invalid_grant"}""")
        }
        val first = CountDownLatch(1)
        service.refreshTokens(service.psnAuthDispatcher, "acc1") { first.countDown() }
        // Blocks until the first refresh request is at the server, where it waits on answer.
        server.awaitRequest("POST /token")
        // Runs once: it releases the held reply, then lingers while the first refresh finishes,
        // unless the main thread is blocked waiting for this caller.
        onRefreshRead = {
            onRefreshRead = null
            answer.countDown()
            // Until the first refresh has ended, or its ending on the main thread waits for this caller.
            while (first.count > 0 && Looper.getMainLooper().thread.state != Thread.State.BLOCKED) Thread.sleep(10)
        }

        // The second refresh runs on its own thread and must end with the first refresh's access
        // token, not an invalid_grant failure.
        val second = await<Result<String>> { done -> Thread { service.refreshTokens(service.psnAuthDispatcher, "acc1", done) }.start() }

        assertEquals("pa2", second.getOrNull())
        // The stored refresh token must be the new pr2 after both callers finish.
        assertEquals("pr2", service.refreshToken())
    }

    @Test
    fun friendIdPagingEndsAtAnEmptyPageBelowTheTotal() {
        // The total counts a friend the pages never list: the second page comes back empty.
        server.reply("GET /userProfile/v1/internal/users/acc1/friends") { request ->
            MockResponse().setBody(if (request.path!!.contains("offset=0&")) """{"friends":["f1","f2"],"totalItemCount":3}"""
                else """{"friends":[],"totalItemCount":3}""")
        }

        // Pages hold 2 ids, so a total of 3 alone would call for a second page.
        val ids = await<List<String>?> { PSNFriendIdPager("acc1", 2).fetchFriendIds(it) }

        assertEquals(listOf("f1", "f2"), ids)
        // Exactly two requests: paging stops at the empty page even though 2 ids is below the
        // total of 3.
        assertEquals(2, server.received("GET /userProfile/v1/internal/users/acc1/friends").size)
    }
}
