/*
 * Runs account flows end to end against ReplacementServer, which each test instance starts on a
 * free port and makes the target of every service. The test builds its own
 * AreaXAuthenticationService and a NetworkCoordinator whose BearerHeaderProvider shares auth's
 * token cache, so tokens obtained through fetchTokens go out on later requests. The helpers build
 * on one another: signUp creates an account with password "pw", tokens signs in by id or email,
 * and signIn does both. Tests cover sign-in, password reset, settings, wishlist, collection,
 * ratings with reviews, following, search and a missing user. Two view-model tests set the global
 * LoggedInUser.user and reset it to a signed-out User at the end.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.authentication

import com.valnonix.benjaminwordsworth.area_x.activities.fromJson
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.ratings.UserGameRatingService
import com.valnonix.benjaminwordsworth.area_x.engine.user.settings.UserSettingsService
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ratings.GameRatingType
import com.valnonix.benjaminwordsworth.area_x.models.authentication.AuthTokensResponse
import com.valnonix.benjaminwordsworth.area_x.models.community.UserSearchResult
import com.valnonix.benjaminwordsworth.area_x.models.user.collection.UserCollectedGameRsp
import com.valnonix.benjaminwordsworth.area_x.models.user.ratings.UserGameRatingRsp
import com.valnonix.benjaminwordsworth.area_x.models.user.wishlist.WishlistRsp
import com.valnonix.benjaminwordsworth.area_x.models.user.UserRsp
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.services.await
import com.valnonix.benjaminwordsworth.area_x.services.configuration.NetworkConfiguration
import com.valnonix.benjaminwordsworth.area_x.services.configuration.useForAllServices
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.headerproviders.BearerHeaderProvider
import com.valnonix.benjaminwordsworth.area_x.services.helpers.AreaXAuthHandler
import com.valnonix.benjaminwordsworth.area_x.services.operations.followers.FetchFollowingTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.followers.FollowUserTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.login.AreaXSignUpTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.login.PasswordResetTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.AreaXUserSearchTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.UserFetchTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.collection.UpdateUserCollectionTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.collection.UserCollectionTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.ratings.UpdateUserRatingTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.wishlist.UpdateWishlistTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.wishlist.UserWishlistTask
import com.valnonix.benjaminwordsworth.area_x.storage.databases.Database
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.DisplaySettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.UserSettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CollectedGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.WantedGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.viewmodels.RateGameViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.review.EditReviewViewModel
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

/** Sign-up and sign-in against the local replacement server. */
@RunWith(RobolectricTestRunner::class)
class ReplacementServerSignInTest {
    /**
     * A new server per test instance, so every test starts with no accounts; stopped in tearDown.
     */
    private val server = ReplacementServer.start(0).useForAllServices()
    private val auth = AreaXAuthenticationService(AuthTokenRepository(AuthenticationKeyProvider()))
    /**
     * BearerHeaderProvider reads the same auth.cache that fetchTokens fills, which is how a
     * signed-in user's token reaches later requests.
     */
    private val dispatcher = NetworkCoordinator(NetworkConfiguration(), auth, AreaXAuthHandler(), BearerHeaderProvider(auth.cache))

    @After
    fun tearDown() = server.stop()

    /**
     * Gives the created user, or null when sign-up is refused, together with the message the task
     * reports.
     */
    private fun signUp(username: String, email: String) = await<Pair<UserRsp?, String?>> { done ->
        AreaXSignUpTask(username, email, "pw", User()).execute(dispatcher) { rsp, message -> done(rsp to message) }
    }

    @Test
    fun signedUpAccountSignsInAndItsTokensAreStored() {
        val created = signUp("sam", "sam@example.com").first!!

        // Signs in by email, with the id left null.
        val signedIn = await<Result<AuthTokensResponse>> { auth.fetchTokens(null, "pw", "sam@example.com", null, dispatcher, it) }.getOrThrow()

        assertEquals("sam", created.username)
        assertEquals(created.id, signedIn.user?.id)
        // The returned access token is the one now held by auth, so fetchTokens stores what it
        // fetches.
        assertEquals(signedIn.tokens?.accessToken, auth.accessToken())
        // The same username with a different email is refused, so usernames must be unique.
        assertNull(signUp("sam", "other@example.com").first)
        assertTrue(await<Result<AuthTokensResponse>> { auth.fetchTokens(null, "nope", "sam@example.com", null, dispatcher, it) }.isFailure)
    }

    /**
     * Argument order is id, password, email; either id or email may be null.
     */
    private fun tokens(id: String?, password: String, email: String?) =
        await<Result<AuthTokensResponse>> { auth.fetchTokens(id, password, email, null, dispatcher, it) }

    /** A new account signed in as OnboardingViewModel.signup does: by its id and password. */
    private fun signIn(username: String) = signUp(username, "$username@example.com").first!!.id.also { tokens(it, "pw", null).getOrThrow() }

    @Test
    fun newAccountGetsItsTokensByIdAndPassword() {
        val id = signUp("ana", "ana@example.com").first!!.id

        val signedIn = tokens(id, "pw", null).getOrThrow()

        assertEquals(id, signedIn.user?.id)
        assertEquals(signedIn.tokens?.accessToken, auth.accessToken())
    }

    @Test
    fun passwordResetReplacesTheOldPassword() {
        signUp("bo", "bo@example.com")
        // The new password "new" comes first, then the email; the reset must report true.
        assertTrue(await<Boolean> { done -> PasswordResetTask("new", "bo@example.com").execute(dispatcher) { ok, _ -> done(ok) } })
        assertTrue(tokens(null, "pw", "bo@example.com").isFailure)
        assertTrue(tokens(null, "new", "bo@example.com").isSuccess)
    }

    @Test
    fun savedSettingsComeBackAtTheNextLogin() {
        val id = signIn("lee")
        val service = UserSettingsService(dispatcher)
        // Changes two display fields on the fetched settings; !! fails the test if the fetch gives
        // null.
        val display = await<UserSettings?> { service.fetch(id, it) }!!.displaySettings.apply { data.syncPsn = false; data.hiddenListsCsv = "backlog" }

        await<DisplaySettings?> { service.updateDisplaySettings(id, display, it) }!!

        val fetched = await<UserSettings?> { service.fetch(id, it) }!!.displaySettings
        // Both changed values must survive a fresh fetch, not just the update's reply.
        assertEquals(listOf(false, "backlog"), listOf(fetched.syncPsn, fetched.data.hiddenListsCsv))
    }

    @Test
    fun wishlistAndCollectionAddsAreReadBack() {
        val id = signIn("max")
        // A fixed millisecond time, so the equality below checks the collection date survives the
        // server round trip exactly.
        val collectedAt = Date(1_700_000_000_000)
        val wished = listOf(WantedGame("g-1001", id, PlatformType.PS5, 0), WantedGame("g-1003", id, PlatformType.PS4, 1))
        await<Result<List<WishlistRsp>>> { UpdateWishlistTask(id, wished).execute(dispatcher, it) }.getOrThrow()
        val collected = listOf(CollectedGame("g-1004", id, PlatformType.PS5, "", collectedAt))
        await<Result<List<UserCollectedGameRsp>>> { UpdateUserCollectionTask(id, collected).execute(dispatcher, it) }.getOrThrow()

        // The wishlist comes back in the order it was sent, g-1001 then g-1003.
        assertEquals(listOf("g-1001", "g-1003"), await<Result<List<WishlistRsp>>> { UserWishlistTask(id).execute(dispatcher, it) }.getOrThrow().map { it.gameId })
        val collection = await<Result<List<UserCollectedGameRsp>>> { UserCollectionTask(id, 0, 20, PlatformType.NONE).execute(dispatcher, it) }.getOrThrow()
        assertEquals(listOf("g-1004" to collectedAt), collection.map { it.gameId to it.collectedAt })
    }

    @Test
    fun ratingIsAnsweredWithItsIdAndUpdatedInPlace() {
        val id = signIn("ida")
        // The rating starts with an empty id; "Tense" is the review body the later assertion reads
        // back.
        val rating = UserRating("", id, "g-1003", GameRatingType.MAIN, 80, null, null, null, "Tense", null, 0)
        val saved = await<Result<UserGameRatingRsp>> { UpdateUserRatingTask(id, rating).execute(dispatcher, it) }.getOrThrow()

        // Sending the returned id with a new score of 90 must update the same record rather than
        // create another.
        val updated = await<Result<UserGameRatingRsp>> { UpdateUserRatingTask(id, rating.copy(id = saved.id, rating = 90)).execute(dispatcher, it) }.getOrThrow()

        assertTrue(saved.id.isNotEmpty())
        // The update keeps the id and the review body and changes only the score.
        assertEquals(listOf(saved.id, 90, "Tense"), listOf(updated.id, updated.rating, updated.reviewBody))
    }

    @Test
    fun aRatingAndItsReviewAreOneRatingOnTheServerAndTheStoredRowHasItsId() {
        // The view models read and write the global user, so it is set to a signed-in account
        // here.
        LoggedInUser.user = User(signIn("eve"))
        val game: Game = fromJson("""{"data":{"id":"g-1003","name":"Iron Orchard","developersCsv":"","publishersCsv":"","genresCsv":"","platformsCsv":"",
            "originalReleaseDate":"","vrPlatformsCsv":"","description":"","gameModesCsv":"","seriesId":"","esrb":"NONE","pegi":"RATING_PENDING"},"ratings":[],"releaseDates":[],"videos":[],"externalGames":[],"franchises":[]}""")
        val rate = RateGameViewModel(game, LoggedInUserCoordinator()).apply { setCurrentRating(80) }
        // As RateGameFragment's review button: save, and open the review on the rating the user holds at once.
        lateinit var held: UserRating
        // held is taken straight after saveRatings is called, inside the await block, before the
        // server has answered; single() requires exactly one main rating.
        await<Unit> { done -> rate.saveRatings { done(Unit) }; held = LoggedInUser.user.mainRatings.single() }
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 20 ms, for up to 10 s, until the stored row has the server's id; single()
        // also fails if a second row appears.
        while (runBlocking { Database.getRatingDao().ratedGames(LoggedInUser.user.id) }.single().id.isEmpty()) {
            check(System.currentTimeMillis() < deadline) { "the stored rating never got the server's id" }
            Thread.sleep(20)
        }

        // The review is saved on the rating captured before the id arrived.
        val reviewed = await<Result<UserRating>> { EditReviewViewModel(held, game, LoggedInUserCoordinator()).saveReview("Tense", null, it) }.getOrThrow()

        val onServer = await<List<UserRating>?> { UserGameRatingService(dispatcher).fetch(LoggedInUser.user.id, it) }!!
        // The server holds exactly one rating, with the review's id and body, so saving the review
        // did not create a second rating.
        assertEquals(listOf(reviewed.id to "Tense"), onServer.map { it.id to it.reviewBody })
        LoggedInUser.user = User()
    }

    @Test
    fun aFoundUserIsFollowed() {
        signUp("kim", "kim@example.com")
        val id = signIn("sam")
        // The upper-case term "KI" has to match exactly one of the two accounts, and the final
        // assertion shows that match is kim.
        val found = await<Result<List<UserSearchResult>>> { AreaXUserSearchTask(0, 10, "KI").fetchArray(dispatcher, it) }.getOrThrow().single()

        // Arguments are the followed user's id, the follower's id and the follower's name; the
        // result is not checked.
        await<Any?> { FollowUserTask(found.userId!!, id, "sam").executeRequest(dispatcher, it) }

        assertEquals(listOf("kim"), await<Result<List<UserSearchResult>>> { FetchFollowingTask(0, 25, id).execute(dispatcher, it) }.getOrThrow().map { it.username })
    }

    @Test
    fun aSearchWithAnAmpersandLooksForTheWholeTerm() {
        signUp("rock", "rock@example.com")
        signUp("rock&roll", "rr@example.com")

        // Both "rock" and "rock&roll" exist, and only the second may be found, so the '&' must
        // travel as part of the search term.
        val found = await<Result<List<UserSearchResult>>> { AreaXUserSearchTask(0, 10, "rock&roll").fetchArray(dispatcher, it) }.getOrThrow()

        assertEquals(listOf("rock&roll"), found.map { it.username })
    }

    @Test
    fun anUnknownUserIdFetchesAsTheServersNotFound() {
        val result = await<Result<UserRsp>> { UserFetchTask("no-such-user").execute(dispatcher, it) }

        // as? yields null when the failure is not a NetworkError, which also fails this assertion.
        assertEquals(404, (result.exceptionOrNull() as? NetworkError)?.statusCode)
    }
}
