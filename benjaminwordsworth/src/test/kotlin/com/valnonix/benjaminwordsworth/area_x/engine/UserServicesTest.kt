package com.valnonix.benjaminwordsworth.area_x.engine

import com.valnonix.benjaminwordsworth.area_x.engine.community.CommunityMetaDataService
import com.valnonix.benjaminwordsworth.area_x.engine.user.wishlist.UserWishlistService
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.models.community.UserSearchResult
import com.valnonix.benjaminwordsworth.area_x.services.LocalServer
import com.valnonix.benjaminwordsworth.area_x.services.await
import com.valnonix.benjaminwordsworth.area_x.services.configuration.NetworkConfiguration
import com.valnonix.benjaminwordsworth.area_x.services.configuration.NetworkEnvironment
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.followers.FetchFollowersTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.WantedGame
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserServicesTest {
    private val server = LocalServer()
    private val dispatcher = NetworkCoordinator(NetworkEnvironment("Live", NetworkConfiguration.baseUrl, null))

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun wishlistIsReadForTheUser() {
        server.reply("GET /user-wishlist", body = """[{"id":"w1","gameId":"g1","userId":"u1","platform":${PlatformType.PS5.value},"position":0}]""")

        val wishlist = await<Result<List<WantedGame>>> { UserWishlistService().fetch("u1", it) }.getOrThrow()

        assertEquals(listOf("g1" to PlatformType.PS5), wishlist.map { it.gameId to it.platform })
        assertEquals("/user-wishlist?user=u1", server.received("GET /user-wishlist").single().path)
    }

    @Test
    fun ratingChangeIsSentToTheCommunityCounts() {
        server.reply("POST /gameRated", body = "{}")

        CommunityMetaDataService(dispatcher).gameRated("g1", 80, 60)

        val body = JSONObject(server.awaitRequest("POST /gameRated").body.readUtf8())
        assertEquals("g1", body.getString("gameid"))
        assertEquals(80, body.getInt("rating"))
        assertEquals(60, body.getInt("oldRating"))
    }

    @Test
    fun followersPageIsRequestedAndRead() {
        server.reply("GET /followers", body = """[{"id":"f1","userId":"u2","username":"Sam"}]""")

        val followers = await<Result<List<UserSearchResult>>> { FetchFollowersTask(2, 20, "u1").execute(dispatcher, it) }.getOrThrow()

        assertEquals(listOf("Sam"), followers.map { it.username })
        assertEquals("/followers?offset=2&pageSize=20&userId=u1", server.received("GET /followers").single().path)
    }
}
