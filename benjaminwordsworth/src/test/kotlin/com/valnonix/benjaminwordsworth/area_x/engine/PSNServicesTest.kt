package com.valnonix.benjaminwordsworth.area_x.engine

import com.valnonix.benjaminwordsworth.area_x.engine.authentication.PSNAuthService
import com.valnonix.benjaminwordsworth.area_x.engine.psn.friends.PSNFriendIdPager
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
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PSNServicesTest {
    private val server = LocalServer()
    private val auth = PSNAuthService()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun signInExchangesTheGrantCodeAndStoresTheTokens() {
        server.reply("POST /token", body = """{"access_token":"pa","refresh_token":"pr","expires_in":3600}""")

        val result = await<Result<PSNAuthTokens>> { auth.authenticate("code1", "np1", it) }

        assertEquals("pa", result.getOrThrow().accessToken)
        val request = server.received("POST /token").single()
        assertEquals("npsso=np1", request.getHeader("Cookie"))
        assertTrue(request.body.readUtf8().contains("code=code1"))
        assertEquals("pa", auth.cache.token(AuthValueType.AUTH))
        assertEquals("pr", auth.cache.token(AuthValueType.REFRESH))
    }

    @Test
    fun expiredTokenIsRefreshedBeforeTheTrophySummaryIsRead() {
        auth.cache.saveToken("pa", AuthValueType.AUTH)
        auth.cache.saveToken("pr", AuthValueType.REFRESH)
        server.reply("GET /trophy/v1/users/acc1/trophySummary") { request ->
            if (request.getHeader("Authorization") == "Bearer pa2")
                MockResponse().setBody("""{"trophyLevel":312,"progress":40,"tier":4,"earnedTrophies":{"bronze":10,"silver":5,"gold":2,"platinum":1}}""")
            else MockResponse().setResponseCode(401).setBody("""{"error":"Expired token"}""")
        }
        server.reply("POST /token", body = """{"access_token":"pa2","refresh_token":"pr2"}""")
        val psn = NetworkCoordinator(NetworkEnvironment("PSN", NetworkEnvironments.psnBaseUrl, mapOf()), auth,
            PSNAuthHandler(), BearerHeaderProvider(auth.cache))

        val summary = await<PSNTrophySummary?> { PSNTrophySummaryTask("acc1").execute(psn, it) }!!.toSummary("acc1")

        assertEquals(312, summary.level)
        assertEquals(1, summary.platinum)
        assertTrue(server.received("POST /token").single().body.readUtf8().contains("refresh_token=pr&"))
        assertEquals("pr2", auth.cache.token(AuthValueType.REFRESH))
    }

    @Test
    fun friendIdPagingEndsAtAnEmptyPageBelowTheTotal() {
        // The total counts a friend the pages never list: the second page comes back empty.
        server.reply("GET /userProfile/v1/internal/users/acc1/friends") { request ->
            MockResponse().setBody(if (request.path!!.contains("offset=0&")) """{"friends":["f1","f2"],"totalItemCount":3}"""
                else """{"friends":[],"totalItemCount":3}""")
        }

        val ids = await<List<String>?> { PSNFriendIdPager("acc1", 2).fetchFriendIds(it) }

        assertEquals(listOf("f1", "f2"), ids)
        assertEquals(2, server.received("GET /userProfile/v1/internal/users/acc1/friends").size)
    }
}
