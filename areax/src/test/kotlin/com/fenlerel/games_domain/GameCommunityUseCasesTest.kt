/*
 * Tests the community and image-URL use cases in games_domain in three ways. The reviews use case
 * runs against a fake repository whose reply changes between calls. The full community use cases
 * run against ReplacementServer after a second account has made a list, a review, a rating and a
 * game-of-the-year entry. GameImageUrlsUseCase chooses between user-uploaded and stock image URLs.
 * The package's fake helper answers only the calls each fake names and returns empty values or
 * null for the rest. The shared images fake returns recognisable prefixes, so assertions can tell
 * which kind of URL was built.
 */
package com.fenlerel.games_domain

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.areax_user_data.di.AreaXUserDataModule
import com.fenlerel.areax_user_domain.model.PremiumTier
import com.fenlerel.areax_user_domain.model.goty.GameOfTheYear
import com.fenlerel.areax_user_domain.model.list.CustomList
import com.fenlerel.areax_user_domain.model.list.CustomListIconType
import com.fenlerel.areax_user_domain.model.list.CustomListLayoutType
import com.fenlerel.areax_user_domain.model.list.CustomListOrderType
import com.fenlerel.areax_user_domain.model.list.ListDisplayType
import com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig
import com.fenlerel.areax_user_domain.model.game.UserCustomGame
import com.fenlerel.areax_user_domain.model.ratings.CommunityRating
import com.fenlerel.areax_user_domain.model.ratings.UserGameRating
import com.fenlerel.areax_user_domain.model.user.UserImageType
import com.fenlerel.areax_user_domain.repository.GameCommunityRepository
import com.fenlerel.areax_user_domain.repository.UserImageRepository
import com.fenlerel.core_domain.domain.di.CoreDomainModule
import com.fenlerel.core_networking.auth.AuthValueType
import com.fenlerel.core_networking.di.NetworkHosts
import com.fenlerel.core_networking.di.NetworkingModule
import com.fenlerel.core_networking.endpoints.areax.GameImageApi
import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.game_data.di.GameDataModule
import com.fenlerel.game_domain.model.game.GameRatingType
import com.fenlerel.games_domain.di.GamesDomainActivityModule
import com.fenlerel.games_domain.use_case.GameCommunityReviewsUseCase
import com.fenlerel.games_domain.use_case.GameImageUrlsUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class GameCommunityUseCasesTest {

    /**
     * imageUrl has two forms, told apart by the type of the first argument. The UserImageType form
     * returns "avatar/" plus the second argument, and the other form returns "user/" plus the
     * first.
     */
    private val images = fake<UserImageRepository> { name, args ->
        when {
            name == "imageUrl" && args[0] is UserImageType -> "avatar/${args[1]}"
            name == "imageUrl" -> "user/${args[0]}"
            else -> null
        }
    }

    @Test
    fun communityReviewsCarryTheReviewersAvatar() = runBlocking {
        // The lambda below captures this variable, so each reassignment changes what the next call
        // returns. The fake unwraps the Result to its inner value.
        var reply: Result<List<CommunityRating>?> = Result.success(null)
        // The match uses startsWith because functions that return Result carry mangled names.
        val reviews = GameCommunityReviewsUseCase(
            fake<GameCommunityRepository> { name, _ -> if (name.startsWith("communityReviews")) reply else null },
            images
        )
        // A null list from the repository becomes an empty list of reviews.
        assertEquals(emptyList<Any>(), reviews("g1", 0, 10).getOrThrow())

        val rating = UserGameRating("r1", "u1", "g1", GameRatingType.MAIN, 90, null, null, "Great", "Body", null, 0)
        reply = Result.success(listOf(CommunityRating(rating, "u1", "ann", null, PremiumTier.PRO)))
        val item = reviews("g1", 0, 10).getOrThrow().single()
        // The avatar URL is built from the user id u1, and the tagline is returned wrapped in
        // quotes.
        assertEquals(listOf("ann", "avatar/u1", "\"Great\""), listOf(item.username, item.avatarUrl, item.rating.getQuotedTagline()))

        reply = Result.failure(IllegalStateException())
        // A failed repository Result comes back as a failed Result from the use case.
        assertEquals(true, reviews("g1", 0, 10).isFailure)
    }

    @Test
    fun anotherUsersListReviewRatingAndGotyOfAGameAreItsCommunityOnTheServer() = runBlocking {
        // Server and host are set up inside the test, and the finally block undoes both.
        val server = ReplacementServer.start(0)
        val areaxBaseUrl = NetworkHosts.areaxBaseUrl.also { NetworkHosts.areaxBaseUrl = server.baseUrl() + "api/" }
        val app = ApplicationProvider.getApplicationContext<Application>()
        val prefs = CoreDomainModule.provideUserPreferences(app)
        val tokens = NetworkingModule.provideAuthTokenRepository(app)
        // The logout handler is a fake that does nothing.
        val api = NetworkingModule.provideAreaXApi(tokens, NetworkingModule.provideAuthApi(), prefs, fake())
        val db = Room.inMemoryDatabaseBuilder(app, AreaXDatabase::class.java).allowMainThreadQueries().build()
        // try/finally closes the database, stops the server and restores the host even when an
        // assertion fails.
        try {
            // A second account lists, reviews, rates and awards Harbor Lights, as the game screen saves them.
            val (signIn, kai) = AreaXUserDataModule.provideAuthRepository(NetworkingModule.provideAuthApi(), api)
                .createNewUser("kai", "kai@example.com", "pw", 3, null, null, null, null).getOrThrow()
            // Saving the new account's token makes the calls that follow run as that account.
            tokens.saveToken(signIn.accessToken, AuthValueType.AUTH)
            val games = GameDataModule.provideGameRepository(api, db)
            val lists = AreaXUserDataModule.provideCustomListRepository(db, api, games)
            // The list is created with an empty id, and the server's copy is returned.
            val list = lists.createList(CustomList("", kai.id, "Calm seas", listOf(), CustomListIconType.heart, true, CustomListLayoutType.DEFAULT,
                ListDisplayType.LIST, CustomListOrderType.CUSTOM, false, "", 0, ListDisplayConfig.default("", kai.id, false)), kai.id).getOrThrow()
            // Copying the returned list keeps its server id while adding two games.
            lists.updateList(list.copy(gameIds = listOf("g-1003", "g-1001")), kai.id).getOrThrow()
            // A main rating of 80 with a review body, saved as the new account.
            AreaXUserDataModule.provideUserGameRatingRepository(db, api, games)
                .saveRating(UserGameRating("", kai.id, "g-1001", GameRatingType.MAIN, 80, null, null, "Calm", "Lovely harbour", null, 0), kai.id).getOrThrow()
            val goty = listOf(GameOfTheYear("g-1001", kai.id, 2021, false))
            // The same single-entry list is passed for both list arguments, along with the game
            // fetched and cached through the repository.
            AreaXUserDataModule.provideGotyRepository(db, api, games).createGameOfTheYears(goty, goty, kai.id, listOf(games.game("g-1001", true)!!)).getOrThrow()

            // Only the community repository is real. The other dependencies are fakes, plus the
            // shared images fake.
            val community = GamesDomainActivityModule.provideGameCommunityUseCases(AreaXUserDataModule.provideGameCommunityRepository(api), fake(), fake(), images)
            val listed = community.lists("g-1001", 0, 10).getOrThrow().single()
            // The avatar id 3 is the value passed to createNewUser.
            assertEquals(listOf("Calm seas", "kai", 3), listOf(listed.list.name, listed.username, listed.avatarId))
            assertEquals(listOf("kai" to "Lovely harbour"), community.reviews("g-1001", 0, 10).getOrThrow().map { it.username to it.rating.reviewBody })
            // The account's 80 is returned for a threshold of 75.
            assertEquals(listOf("kai" to 80), community.similarRatings("g-1001", 0, 10, 75).getOrThrow().map { it.username to it.rating.rating })
            assertEquals(listOf("kai" to true), community.gameOfTheYears("g-1001", 0, 10).getOrThrow().map { it.username to it.winner })
            // No list holds g-1002, so the result is empty.
            assertEquals(emptyList<Any>(), community.lists("g-1002", 0, 10).getOrThrow())
        } finally {
            db.close()
            server.stop()
            NetworkHosts.areaxBaseUrl = areaxBaseUrl
        }
    }

    @Test
    fun customImagesReplaceOnlyTheImagesTheUserUploaded() {
        // The image api fake returns "game/" plus the image type it is asked for.
        val urls = GameImageUrlsUseCase(fake(), images, fake<GameImageApi> { name, args -> if (name == "url") "game/${args[1]}" else null })
        val custom = UserCustomGame("u1", "g1", cover = true, artwork = false, landscapeArtwork = false, logo = false, reviewArtwork = false, name = "")
        val data = urls("g1", custom)
        // Only the cover was uploaded, so only the cover goes through the user image path.
        assertEquals(true, data.coverUrl.startsWith("user/"))
        // The other images keep their stock URLs.
        assertEquals("game/artwork_huge", data.artworkUrl)
        // With no custom game, the cover URL is the stock one too.
        assertEquals("game/gameCover", urls("g1", null).coverUrl)
    }
}
