/*
 * Tests user services, tasks and helpers, mostly against a LocalServer that answers scripted
 * replies keyed by "METHOD /path". Each test registers its replies, drives the code under test,
 * and uses await to turn the callback into a blocking value. It then checks the parsed results and
 * the requests the server recorded through received or awaitRequest. JUnit builds a fresh instance
 * per test, so server and dispatcher are never shared, and tearDown shuts the server down
 * afterwards. One test switches to ReplacementServer through useForAllServices for a full sign-up,
 * sign-in and like round trip. Tests that change the global LoggedInUser.user or the auth cache
 * restore them in finally, and background writes are polled for with deadlines.
 */
package com.valnonix.benjaminwordsworth.area_x.engine

import com.valnonix.benjaminwordsworth.area_x.engine.community.CommunityMetaDataService
import com.valnonix.benjaminwordsworth.area_x.engine.community.LikeService
import com.valnonix.benjaminwordsworth.area_x.engine.services.GameService
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserHelper
import com.valnonix.benjaminwordsworth.area_x.engine.user.backlog.UserBacklogGameDeleter
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.favourites.UserFavouritesDeleter
import com.valnonix.benjaminwordsworth.area_x.engine.user.lists.UserListService
import com.valnonix.benjaminwordsworth.area_x.engine.user.wishlist.UserWishlistService
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.game.GameRsp
import com.valnonix.benjaminwordsworth.area_x.enums.friends.LikeCategory
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.models.authentication.AuthTokensResponse
import com.valnonix.benjaminwordsworth.area_x.models.community.LikeRsp
import com.valnonix.benjaminwordsworth.area_x.models.community.UserSearchResult
import com.valnonix.benjaminwordsworth.area_x.models.user.UserRsp
import com.valnonix.benjaminwordsworth.area_x.services.LocalServer
import com.valnonix.benjaminwordsworth.area_x.services.await
import com.valnonix.benjaminwordsworth.area_x.services.configuration.NetworkConfiguration
import com.valnonix.benjaminwordsworth.area_x.services.configuration.NetworkEnvironment
import com.valnonix.benjaminwordsworth.area_x.services.configuration.useForAllServices
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.community.UserLikedListTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.followers.FetchFollowersTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.login.AreaXSignUpTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.goty.RemoveGameOfTheYearTask
import com.valnonix.benjaminwordsworth.area_x.storage.databases.Database
import com.valnonix.benjaminwordsworth.area_x.storage.models.GameData.GameData
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.FavouriteGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CollectedGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CompletedGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.GameOfTheYear
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.storage.repos.GameRepo
import com.valnonix.benjaminwordsworth.area_x.storage.repos.community.LikesRepo
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.WantedGame
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UserServicesTest {
    /**
     * Replies must be registered before the code under test sends its request.
     */
    private val server = LocalServer()
    /**
     * A dispatcher for the "Live" environment built on NetworkConfiguration.baseUrl, passed to the
     * services and tasks that take one; classes built without a dispatcher use their own wiring.
     */
    private val dispatcher = NetworkCoordinator(NetworkEnvironment("Live", NetworkConfiguration.baseUrl, null))

    /**
     * Runs after every test, so reply handlers, including ones still blocked on a latch, do not
     * carry over into the next test.
     */
    @After
    fun tearDown() = server.shutdown()

    @Test
    fun wishlistIsReadForTheUser() {
        // The platform goes out in its wire form, PlatformType.PS5.value, so the assertion checks
        // that parsing maps it back to the enum.
        server.reply("GET /user-wishlist", body = """[{"id":"w1","gameId":"g1","userId":"u1","platform":${PlatformType.PS5.value},"position":0}]""")

        // getOrThrow fails the test with the service's own error when the result is a failure.
        val wishlist = await<Result<List<WantedGame>>> { UserWishlistService().fetch("u1", it) }.getOrThrow()

        assertEquals(listOf("g1" to PlatformType.PS5), wishlist.map { it.gameId to it.platform })
        // The app's start (LoggedInUser's refresh of the signed-out user) may read the wishlist of
        // user "" from this server too; the fetch for u1 is sent once.
        server.received("GET /user-wishlist").single { it.path == "/user-wishlist?user=u1" }
    }

    @Test
    fun ratingChangeIsSentToTheCommunityCounts() {
        server.reply("POST /gameRated", body = "{}")

        // gameRated takes no callback, so the test waits on the server for the request rather than
        // on a result.
        CommunityMetaDataService(dispatcher).gameRated("g1", 80, 60)

        val body = JSONObject(server.awaitRequest("POST /gameRated").body.readUtf8())
        // The body uses the key "gameid" in lower case next to "oldRating"; the assertions pin
        // both spellings, with 80 sent as the new rating and 60 as the old one.
        assertEquals("g1", body.getString("gameid"))
        assertEquals(80, body.getInt("rating"))
        assertEquals(60, body.getInt("oldRating"))
    }

    @Test
    fun followersPageIsRequestedAndRead() {
        server.reply("GET /followers", body = """[{"id":"f1","userId":"u2","username":"Sam"}]""")

        // The asserted path shows the constructor order: 2 goes out as offset, 20 as pageSize and
        // "u1" as userId.
        val followers = await<Result<List<UserSearchResult>>> { FetchFollowersTask(2, 20, "u1").execute(dispatcher, it) }.getOrThrow()

        assertEquals(listOf("Sam"), followers.map { it.username })
        // single() also fails if more than one followers request reached the server.
        assertEquals("/followers?offset=2&pageSize=20&userId=u1", server.received("GET /followers").single().path)
    }

    @Test
    fun aLikeOfAListIsKeptOnTheReplacementServerForTheUserWhoLikedIt() {
        // Port 0 lets the replacement server take any free port, and useForAllServices points the
        // services at it; it is stopped in finally even when an assertion fails.
        val replacement = ReplacementServer.start(0).useForAllServices()
        try {
            // Shadows the class's Live dispatcher so this test's requests go through a default
            // NetworkCoordinator.
            val dispatcher = NetworkCoordinator()
            // Returns the new account's id; the !! fails the test when sign-up yields no user.
            fun signUp(name: String) = await<UserRsp?> { done -> AreaXSignUpTask(name, "$name@example.com", "pw", User()).execute(dispatcher) { rsp, _ -> done(rsp) } }!!.id
            val kai = signUp("kai")
            val ann = signUp("ann")
            // Signing ann in stores her tokens in LoggedInUser.authService, so the like below is
            // sent as ann; the cache is cleared in finally.
            await<Result<AuthTokensResponse>> { LoggedInUser.authService.fetchTokens(ann, "pw", null, null, dispatcher, it) }.getOrThrow()
            fun likedBy(user: String) = await<Result<List<LikeRsp>>> { UserLikedListTask(user, "l1").execute(dispatcher, it) }.getOrThrow()

            // Liking before the like status has come back, as a quick tap on the list screen does.
            LikeService(LikesRepo(), ann, "l1", LikeCategory.LIST, kai).apply { isItemLiked {}; likeItem() }
            val deadline = System.currentTimeMillis() + 20_000
            // Each likedBy call is a blocking round trip, so this loop polls the server without
            // sleeping until the like shows up or 20 seconds pass.
            while (likedBy(ann).isEmpty()) check(System.currentTimeMillis() < deadline) { "the like never reached the server" }

            // After a restart with nothing cached, the server's like is what the list screen reads.
            runBlocking { Database.getLikesDao().clear() }
            LikeService(LikesRepo(), ann, "l1", LikeCategory.LIST, kai).isItemLiked {}
            // Waits until isItemLiked has written l1 back into the emptied local table, checking
            // every 20 ms; the limit is deadline plus 20 s, which is at most 40 s after the first
            // deadline was set.
            while (runBlocking { Database.getLikesDao().itemWithId("l1") } == null) {
                check(System.currentTimeMillis() < deadline + 20_000) { "the like was not read back" }
                Thread.sleep(20)
            }
            assertEquals(listOf(ann), likedBy(ann).map { it.userId })
            assertEquals(emptyList<LikeRsp>(), likedBy(kai))
        } finally {
            // Clearing the cache keeps ann's tokens out of later tests that use the same global
            // auth service.
            LoggedInUser.authService.cache.clear()
            replacement.stop()
        }
    }

    @Test
    fun favouritesOfEveryPlatformAreListedForAllPlatforms() {
        val user = User("u1").apply {
            favourites = listOf(FavouriteGame("g1", "u1", PlatformType.PS5, 0), FavouriteGame("g2", "u1", PlatformType.SWITCH, 0))
        }

        // ALL returns both favourites in list order, PS5 returns only g1, and allGamesIds ignores
        // platform, returning g1 and g2.
        assertEquals(listOf("g1", "g2"), UserHelper.gameIdsForUser(user, UserListType.FAVOURITES, PlatformType.ALL))
        assertEquals(listOf("g1"), UserHelper.gameIdsForUser(user, UserListType.FAVOURITES, PlatformType.PS5))
        assertEquals(listOf("g1", "g2"), UserHelper.allGamesIds(user))
    }

    @Test
    fun anotherUsersListGamesComeBackWhenTheCacheHoldsThemOrTheFetchFails() {
        // The game goes through GameRsp.toGame, the same conversion a fetched game gets, before it
        // is cached.
        val game = JsonParser.gson.fromJson("""{"id":"cached-1","name":"Harbor Lights"}""", GameRsp::class.java).toGame()
        // The save callback is awaited so the game is in the cache before gamesWithIds reads it.
        await<Unit> { done -> GameRepo().saveGames(listOf(game)) { done(Unit) } }
        val service = GameService(GameRepo(), dispatcher)

        // A game listed twice (as on two platforms), both times from the cache.
        val repeated = await<List<Game>?> { service.gamesWithIds(listOf("cached-1", "cached-1"), false, it) }
        // One game cached, the other unknown to the server: the failed fetch is reported.
        val partial = await<List<Game>?> { service.gamesWithIds(listOf("cached-1", "missing-1"), false, it) }

        // The ids "cached-1" and "cached-1" give one game, so repeated ids collapse to a single
        // entry.
        assertEquals(listOf("cached-1"), repeated?.map { it.id })
        // A failed fetch for any id makes the whole result null; the cached game is not returned
        // on its own.
        assertEquals(null, partial)
    }

    @Test
    fun aFavouriteRemovalAskedForWhileAnotherIsSentIsReported() {
        // firstSent tells the test the first DELETE has reached the server, and release holds that
        // reply for up to 10 s, so the second removal is asked for while the first is still in
        // flight.
        val firstSent = CountDownLatch(1)
        val release = CountDownLatch(1)
        server.reply("DELETE /user-favourites") {
            firstSent.countDown()
            release.await(10, TimeUnit.SECONDS)
            MockResponse().setBody("{}")
        }
        val deleter = UserFavouritesDeleter()
        deleter.deleteFavouriteGames(listOf("g1" to listOf(PlatformType.PS5)), "u1") {}
        // Ensures the first request is pending before the second removal is started.
        firstSent.await(10, TimeUnit.SECONDS)

        val second = await<Boolean> { done ->
            deleter.deleteFavouriteGames(listOf("g2" to listOf(PlatformType.PS5)), "u1", done)
            // Released only after the second call has been made, so that call sees the first one
            // still outstanding.
            release.countDown()
        }

        // The second removal reports success, and the server sees two DELETEs, so the removal
        // requested mid-send was sent rather than dropped.
        assertEquals(true, second)
        assertEquals(2, server.received("DELETE /user-favourites").size)
    }

    @Test
    fun aFailedRemovalOfACompletedGameFromAllPlatformsIsKeptForThePlatformsItWasCompletedOn() {
        // Every removal of a completed game fails, which is what makes the coordinator keep it.
        server.reply("DELETE /user-completed", code = 500)
        // g1 is completed only on PS5 but collected on PS4, so the kept record shows whether ALL
        // is narrowed to the platforms it was completed on.
        LoggedInUser.user = User("u1").apply {
            completedGames = listOf(CompletedGame("g1", "u1", PlatformType.PS5, "c1", null, 0L))
            collection = listOf(CollectedGame("g1", "u1", PlatformType.PS4, "k1", null))
        }
        try {
            LoggedInUserCoordinator().removeGameFromCompletedGames(Game(GameData(id = "g1", name = "Harbor Lights")), PlatformType.ALL)

            // Kept to be sent again later, written on a background thread.
            val file = File(AppContext.instance.filesDir, "completed_merge_deleted")
            // Any read or parse failure, such as the file not yet written or only half written,
            // counts as empty, so the loop keeps polling.
            fun kept() = runCatching { JsonParser.gson.fromJson(file.readText(), Array<CompletedGame>::class.java) }.getOrNull().orEmpty()
            val deadline = System.currentTimeMillis() + 20_000
            while (kept().isEmpty()) { check(System.currentTimeMillis() < deadline) { "the removal was not kept" }; Thread.sleep(20) }
            // Only PS5 is kept; the PS4 entry from the collection is not turned into a
            // completed-game removal.
            assertEquals(listOf("g1" to PlatformType.PS5), kept().map { it.gameId to it.platform })
        } finally {
            // Restores the signed-out user so u1 does not leak into other tests.
            LoggedInUser.user = User()
        }
    }

    @Test
    fun aBatchUpdateOfNoListsReportsAnEmptyList() {
        // No reply is registered, so an empty batch must complete without needing the server.
        val updated = await<List<UserList>?> { UserListService(dispatcher).update(emptyList(), "u1", it) }

        assertEquals(emptyList<UserList>(), updated)
    }

    @Test
    fun aBatchUpdateOfListsWhereOneFailsKeepsTheUnsavedListChanges() {
        // Fails any PATCH whose body mentions l2 and answers the others with a saved l1.
        server.reply("PATCH /user-list") { request ->
            if (request.body.readUtf8().contains("\"l2\"")) MockResponse().setResponseCode(500)
            else MockResponse().setBody("""{"id":"l1","name":"l1","isPublic":true,"icon":0,"layout":0}""")
        }
        // Seeded before the update; the test checks the file is still there after a partial
        // failure.
        val unsaved = File(AppContext.instance.filesDir, "unsavedlists").apply { writeText("""{"games":{}}""") }
        fun list(id: String) = UserList("u1").apply { data.id = id; data.name = id }

        val updated = await<List<UserList>?> { UserListService(dispatcher).update(listOf(list("l1"), list("l2")), "u1", it) }

        // Unlike gamesWithIds, a partial failure here still returns the lists that were saved, l1,
        // and leaves out only the failed l2.
        assertEquals(listOf("l1"), updated?.map { it.id })
        assertEquals(true, unsaved.exists())
    }

    @Test
    fun aBacklogRemovalAskedForWhileAnotherIsSentIsReported() {
        val firstSent = CountDownLatch(1)
        val release = CountDownLatch(1)
        // Same latch pattern as the favourites test: the first backlog DELETE is held until the
        // second removal has been requested.
        server.reply("DELETE /backlog") {
            firstSent.countDown()
            release.await(10, TimeUnit.SECONDS)
            MockResponse().setBody("{}")
        }
        val deleter = UserBacklogGameDeleter()
        deleter.deleteGames(listOf("g1"), "u1") {}
        firstSent.await(10, TimeUnit.SECONDS)

        val second = await<Boolean> { done ->
            deleter.deleteGames(listOf("g2"), "u1", done)
            release.countDown()
        }

        // The second removal reports success and reaches the server as a second DELETE.
        assertEquals(true, second)
        assertEquals(2, server.received("DELETE /backlog").size)
    }

    @Test
    fun removingARunnerUpGameOfTheYearAsksToRemoveTheRunnerUp() {
        server.reply("DELETE /user-game-year", body = "{}")

        // The assertions show that GameOfTheYear's fourth argument, true, is sent as runnerUp
        // together with gameId g1 and year 2020.
        RemoveGameOfTheYearTask("u1", GameOfTheYear("g1", "u1", 2020, true), "g1").executeRequest(dispatcher) {}

        val body = JSONObject(server.awaitRequest("DELETE /user-game-year").body.readUtf8())
        assertEquals("g1", body.getString("gameId"))
        assertEquals(2020, body.getInt("year"))
        assertEquals(true, body.getBoolean("runnerUp"))
    }
}
