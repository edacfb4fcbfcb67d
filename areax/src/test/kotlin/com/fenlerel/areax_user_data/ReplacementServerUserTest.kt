/*
 * Runs user-data repositories against a ReplacementServer started on a free port for each test.
 * The areax and blob base URLs in NetworkHosts are redirected to it and restored in tearDown. The
 * API, auth and token objects come from the real module providers and share one preferences
 * instance and a no-op LogoutHandler. Each test also gets its own in-memory Room database. signUp
 * creates an account and saves its access token as AUTH, so later api calls are authorized as that
 * user.
 */
package com.fenlerel.areax_user_data

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.areax_user_data.di.AreaXUserDataModule
import com.fenlerel.areax_user_domain.model.ratings.UserGameRating
import com.fenlerel.areax_user_domain.model.user.UserImageType
import com.fenlerel.areax_user_domain.util.collection.UserCollectedGameData
import com.fenlerel.core_domain.domain.di.CoreDomainModule
import com.fenlerel.core_domain.domain.utils.LogoutHandler
import com.fenlerel.core_domain.domain.utils.LogoutReason
import com.fenlerel.core_domain.domain.utils.LogoutServiceType
import com.fenlerel.core_networking.auth.AuthValueType
import com.fenlerel.core_networking.dto.request.areax.tag.ReqUpdateUserListTag
import com.fenlerel.core_networking.di.NetworkHosts
import com.fenlerel.core_networking.di.NetworkingModule
import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.core_storage.di.CoreStorageModule
import com.fenlerel.game_data.di.GameDataModule
import com.fenlerel.game_domain.model.game.GameRatingType
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.games_domain.fake
import com.fenlerel.tags_data.di.TagsDataModule
import com.fenlerel.tags_domain.model.ListTagType
import com.fenlerel.tags_domain.model.UserListTag
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

/** Sign-in and image upload against the local replacement server. */
@RunWith(RobolectricTestRunner::class)
class ReplacementServerUserTest {
    /**
     * Port 0 lets the system pick a free port, and each test instance starts its own server.
     */
    private val server = ReplacementServer.start(0)
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * also keeps the previous URL before it is replaced, so tearDown can restore it. Both URLs are
     * set before api and the repositories below are created.
     */
    private val areaxBaseUrl = NetworkHosts.areaxBaseUrl.also { NetworkHosts.areaxBaseUrl = server.baseUrl() + "api/" }
    private val blobAccountUrl = NetworkHosts.blobAccountUrl.also { NetworkHosts.blobAccountUrl = server.baseUrl() + "blob/%s/" }
    private val prefs = CoreDomainModule.provideUserPreferences(app)
    private val tokens = NetworkingModule.provideAuthTokenRepository(app)
    private val logoutHandler = object : LogoutHandler {
        override fun setUiHandler(handler: () -> Unit) = Unit
        override fun logout(type: LogoutServiceType, reason: LogoutReason) = Unit
    }
    private val api = NetworkingModule.provideAreaXApi(tokens, NetworkingModule.provideAuthApi(), prefs, logoutHandler)
    private val auth = AreaXUserDataModule.provideAuthRepository(NetworkingModule.provideAuthApi(), api)
    /**
     * allowMainThreadQueries is needed because runBlocking runs repository code, and its queries,
     * on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, AreaXDatabase::class.java).allowMainThreadQueries().build()

    private suspend fun signUp(name: String) = auth.createNewUser(name, "$name@example.com", "pw", null, null, null, null, null)
        .getOrThrow().also { tokens.saveToken(it.first.accessToken, AuthValueType.AUTH) }.second

    @After
    fun tearDown() {
        // Restoring the hosts after the server stops leaves the old URLs for any later test in the
        // same JVM.
        db.close()
        server.stop()
        NetworkHosts.areaxBaseUrl = areaxBaseUrl
        NetworkHosts.blobAccountUrl = blobAccountUrl
    }

    @Test
    fun signUpSignsInAndTheAccountSignsInAgainByUsernameOrRefreshToken() = runBlocking {
        // The fourth argument, 3, must come back as user.avatarId.
        val (signUpTokens, user) = auth.createNewUser("sam", "sam@example.com", "pw", 3, null, null, null, null).getOrThrow()

        assertEquals("sam", user.username)
        assertEquals(3, user.avatarId)
        assertEquals(user.id, auth.authenticateUsername("sam", "pw").getOrThrow().second.id)
        assertTrue(auth.authenticateEmail("sam@example.com", "wrong").isFailure)
        // A second sign-up with a taken username fails even with a different email.
        assertTrue(auth.createNewUser("sam", "other@example.com", "pw", null, null, null, null, null).isFailure)
        // Redeeming the refresh token gives a new access token; redeeming the same token again
        // fails, so each refresh token works only once here.
        val refreshed = auth.authenticateTokens(user.id, signUpTokens.refreshToken).getOrThrow()
        assertTrue(refreshed.accessToken != signUpTokens.accessToken)
        assertTrue(auth.authenticateTokens(user.id, signUpTokens.refreshToken).isFailure)
    }

    @Test
    fun savedAvatarIsUploadedToTheUsersContainerAndFetchedBack() = runBlocking {
        val (signIn, user) = auth.createNewUser("kim", "kim@example.com", "pw", null, null, null, null, null).getOrThrow()
        tokens.saveToken(signIn.accessToken, AuthValueType.AUTH)
        val images = AreaXUserDataModule.provideUserImageRepository(
            CoreStorageModule.provideFileStorage(app), app, api, prefs, NetworkingModule.provideAreaXImageUploader(app)
        )
        // A 4×4 image, so a fetched width of 4 shows the stored file round-tripped.
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val saved = CompletableFuture<Result<Any>>()

        // saveImage and the fetch and list calls report through callbacks, and the futures carry
        // each result to the test thread with a 10-second limit.
        images.saveImage(bitmap, UserImageType.AVATAR, user.id, Bitmap.CompressFormat.PNG) { saved.complete(it) }

        assertTrue(saved.get(10, TimeUnit.SECONDS).isSuccess)
        val fetched = CompletableFuture<Bitmap?>()
        images.fetchAvatar(user.id) { fetched.complete(it) }
        assertEquals(4, fetched.get(10, TimeUnit.SECONDS)?.width)
        val listed = CompletableFuture<Result<List<String>>>()
        images.listCustomGameImages(user.id) { listed.complete(it) }
        // The listing holds just the avatar blob, under container userrichdata with the user id
        // lowercased.
        assertEquals(listOf(server.baseUrl() + "blob/userrichdata/${user.id.lowercase()}/avatar"), listed.get(10, TimeUnit.SECONDS).getOrThrow())
    }

    @Test
    fun passwordResetReplacesTheOldPassword() = runBlocking {
        signUp("ana")
        // The reset goes through the user repository; afterwards only the new password
        // authenticates.
        AreaXUserDataModule.provideAreaXUserRepository(db, api).resetPassword("ana@example.com", "new").getOrThrow()
        assertTrue(auth.authenticateEmail("ana@example.com", "pw").isFailure)
        assertEquals("ana", auth.authenticateEmail("ana@example.com", "new").getOrThrow().second.username)
    }

    @Test
    fun savedSettingsComeBackAtTheNextLogin() = runBlocking {
        val user = signUp("lee")
        val settings = AreaXUserDataModule.provideSettingsRepository(db, api, prefs)
        // The fetched display settings are changed in place and then sent back whole.
        val display = settings.fetch(user.id).getOrThrow().displaySettings.apply { hiddenListIds = listOf("backlog"); syncPsn = false }
        settings.updateDisplaySettings(display, user.id).getOrThrow()

        val fetched = settings.fetch(user.id).getOrThrow().displaySettings
        assertEquals(listOf("backlog"), fetched.hiddenListIds)
        assertEquals(false, fetched.syncPsn)
    }

    @Test
    fun wishlistAddsAndRemovesAreReadBack() = runBlocking {
        val user = signUp("max")
        val games = GameDataModule.provideGameRepository(api, db)
        val wishlist = AreaXUserDataModule.provideWantedGameRepository(db, api, games)
        val found = games.search("harbor", 0, 10).getOrThrow()

        // Every search hit is added for PS5; the expected ids show the search returned g-1001 and
        // g-1002 in that order.
        wishlist.addGames(found.map { it to Platform.PS5 }, user.id).getOrThrow()

        assertEquals(listOf("g-1001", "g-1002"), wishlist.fetchWishlist(user.id).getOrThrow().map { it.game.id })
        // Removal is by game id, leaving only g-1002.
        wishlist.removeGame("g-1001", user.id).getOrThrow()
        assertEquals(listOf("g-1002"), wishlist.fetchWishlist(user.id).getOrThrow().map { it.game.id })
    }

    @Test
    fun theStartUpRefreshStoresTheCollectionAgainAndAnUncollectedPlatformGoes() = runBlocking {
        val user = signUp("eve")
        val games = GameDataModule.provideGameRepository(api, db)
        val collection = AreaXUserDataModule.provideCollectionRepository(db, api, games)
        val game = games.game("g-1001", true)!!
        // One game collected on two platforms gives two stored rows.
        collection.addGamesToCollection(user.id, listOf(game to listOf(UserCollectedGameData(Platform.PS5, null), UserCollectedGameData(Platform.PS4, null)))).getOrThrow()

        // Each start refreshes the collection with rows that are already stored.
        collection.fetchAndCache(user.id)
        collection.fetchAndCache(user.id)
        // The game screen's collection edit removes the stored row by game, user and platform.
        collection.addGamesToCollection(user.id, listOf(game to listOf(UserCollectedGameData(Platform.PS5, null)))).getOrThrow()

        // After the edit that lists only PS5, the PS4 row is gone and exactly one PS5 row is left.
        assertEquals(listOf(Platform.PS5.value), db.collectedGameDao.collectedGames(user.id).map { it.platform })
    }

    @Test
    fun usersAreFoundByName() = runBlocking {
        signUp("kim")
        signUp("kimber")
        val connections = AreaXUserDataModule.provideConnectionsRepository(api, db, fake(), prefs)
        // The upper-case query still finds both lowercase names, "kim" first, then "kimber".
        assertEquals(listOf("kim", "kimber"), connections.search("KIM", 0, 10).getOrThrow().map { it.username })
    }

    @Test
    fun ratingIsKeptWithItsIdAndItsReviewUpdated() = runBlocking {
        val user = signUp("ida")
        val ratings = AreaXUserDataModule.provideUserGameRatingRepository(db, api, GameDataModule.provideGameRepository(api, db))
        // The rating is saved with an empty id, and fetchRatings then returns it with the id it
        // was stored under.
        ratings.saveRating(UserGameRating("", user.id, "g-1003", GameRatingType.MAIN, 70, null, null, null, null, null, 0), user.id).getOrThrow()
        val saved = ratings.fetchRatings(user.id)!!.single()

        // Saving a copy with the same id must update that rating, not add a second one.
        ratings.saveRating(saved.copy(rating = 90, reviewBody = "Tense"), user.id).getOrThrow()

        assertEquals(listOf(Triple(saved.id, 90, "Tense")), ratings.fetchRatings(user.id)!!.map { Triple(it.id, it.rating, it.reviewBody) })
    }

    @Test
    fun loggingOutClearsTheCachedRatings() = runBlocking {
        val user = signUp("ned")
        val ratings = AreaXUserDataModule.provideUserGameRatingRepository(db, api, GameDataModule.provideGameRepository(api, db))
        ratings.saveRating(UserGameRating("", user.id, "g-1003", GameRatingType.MAIN, 70, null, null, null, null, null, 0), user.id).getOrThrow()
        // Saving also writes the rating to the database cache.
        assertEquals(1, db.userRatingDao.ratedGames(user.id).size)

        // Logout uses the same database, and its ratings table is emptied.
        AreaXUserDataModule.provideLogoutUserRepository(db, tokens, prefs, AreaXUserDataModule.provideLoggedInUserInMemoryCache()).logout()

        assertEquals(0, db.userRatingDao.ratedGames(user.id).size)
    }

    @Test
    fun aTagLinkedToAGameIsReadBackThenUnlinkedRenamedAndDeleted() = runBlocking {
        val user = signUp("joy")
        val tags = TagsDataModule.provideListTagsRepository(api, db)
        // createTag's result is cast to UserListTag to reach its id.
        val tag = tags.createTag(user.id, "cozy", "#00FF00").getOrThrow() as UserListTag
        // The first list holds tag ids to link and the second holds links to remove, here linking
        // g-1001 as a GAME.
        tags.createTags(listOf(tag.id), emptyList(), "g-1001", ListTagType.GAME, user.id, "").getOrThrow()

        // A fresh cache (as at the next login) reads the tag back with its link.
        val other = TagsDataModule.provideListTagsRepository(api, Room.inMemoryDatabaseBuilder(app, AreaXDatabase::class.java).build())
        other.updateTags(user.id)
        // updateTags returns before the cache holds the links, so the cache is polled every 50 ms;
        // withTimeout fails the test after 20 seconds.
        val links = withTimeout(20_000) { while (other.cachedTags(user.id).all { it.links.isEmpty() }) delay(50); other.cachedTags(user.id).single().links }
        assertEquals(listOf("g-1001" to ListTagType.GAME), links.map { it.itemId to it.itemType })

        // Passing the read-back links in the removal list unlinks them.
        tags.createTags(emptyList(), links, "g-1001", ListTagType.GAME, user.id, "").getOrThrow()
        // The rename goes straight through the api, and the reads that follow come from the
        // server, not the cache.
        assertEquals("snug", api.updateTag(ReqUpdateUserListTag(user.id, tag.id, "snug", "#00FF00")).body()?.name)
        val read = api.tags(user.id).body()!!
        assertEquals(listOf("snug"), read.tags!!.map { it.name })
        assertEquals(emptyList<Any>(), read.links)
        tags.deleteTag(tag.id, user.id).getOrThrow()
        assertEquals(emptyList<Any>(), api.tags(user.id).body()!!.tags)
    }
}
