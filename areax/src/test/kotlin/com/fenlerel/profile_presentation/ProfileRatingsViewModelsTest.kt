/*
 * Tests the ratings, reviews and games-of-the-year view models. Each test either posts another
 * user's data to the local server or inserts the device user's rows through the rating DAO. It
 * then builds the view model from the ProfileDomainActivityModule use cases, with the remaining
 * collaborators supplied by fake(). Nothing is asserted until idleUntil sees the loaded list or
 * state settle.
 */
package com.fenlerel.profile_presentation

import com.fenlerel.areax_user_data.di.AreaXUserDataModule
import com.fenlerel.areax_user_data.mapper.toEntity
import com.fenlerel.areax_user_domain.model.ratings.UserGameRating
import com.fenlerel.game_data.di.GameDataModule
import com.fenlerel.game_domain.model.game.GameRatingType
import com.fenlerel.games_domain.fake
import com.fenlerel.playstation_network_presentation.idleUntil
import com.fenlerel.profile_domain.di.ProfileDomainActivityModule
import com.fenlerel.profile_presentation.goty.GameOfTheYearViewModel
import com.fenlerel.profile_presentation.ratings.UserRatingsViewModel
import com.fenlerel.profile_presentation.review.reviews.UserReviewsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Ratings, reviews and games of the year, each as its screen's view model shows them. */
@RunWith(RobolectricTestRunner::class)
class ProfileRatingsViewModelsTest : ProfileTestSupport() {
    /**
     * Shared by the view models in this class as their game cache.
     */
    private val cache = GameDataModule.provideGameInMemoryCache()
    /**
     * Built over the same in-memory database, server API and game repository as the support class.
     */
    private val ratings = AreaXUserDataModule.provideUserGameRatingRepository(db, api, games)

    /**
     * All rows belong to "u1", and the id joins the game id with the rating type's value, so one
     * game can hold a MAIN and a STORY row without clashing. Leaving body null gives a score-only
     * rating.
     */
    private fun rating(gameId: String, type: GameRatingType, value: Int, body: String? = null) =
        UserGameRating("r-$gameId-${type.value}", "u1", gameId, type, value, null, null, null, body, null, 0)

    @Test
    fun anotherUsersRatingsAreFetchedFromTheServer() {
        // The two ratings are stored on the server for "u2", so the view model has to fetch them
        // rather than read the local database.
        post("user-ratings", """{"id":"u2","rating":{"gameId":"g-1001","rating":70,"ratingType":1}}""")
        post("user-ratings", """{"id":"u2","rating":{"gameId":"g-1003","rating":90,"ratingType":1}}""")
        val viewModel = UserRatingsViewModel(
            ProfileDomainActivityModule.provideUserGameRatingUseCases(ratings, settingsRepository, fake()),
            cache, imageApi, users, prefs, fake(), fake(), fake(), "u2"
        )
        // Polls until both ratings are listed. The assertions below read the list only after that.
        idleUntil { viewModel.ratingItems.value.size == 2 }

        assertEquals(null, viewModel.state.errorAlert)
        assertEquals(setOf("g-1001" to 70, "g-1003" to 90), viewModel.ratingItems.value.map { it.game.id to it.rating }.toSet())
        // The imageApi fake joins the first two url arguments with a slash, so this value shows
        // that the view model asked for game g-1001 with "gameCover".
        assertEquals("g-1001/gameCover", viewModel.ratingItems.value.first { it.game.id == "g-1001" }.imageUrl)
    }

    @Test
    fun reviewsAreTheMainRatingsWithWrittenText() {
        runBlocking {
            // Of these four rows, g-1004 is a STORY rating and g-1005 has no body, so only g-1001
            // and g-1003 should count as reviews.
            db.userRatingDao.insert(rating("g-1001", GameRatingType.MAIN, 60, "Calm and bright").toEntity())
            db.userRatingDao.insert(rating("g-1003", GameRatingType.MAIN, 90, "Tense").toEntity())
            db.userRatingDao.insert(rating("g-1004", GameRatingType.STORY, 80, "Story only").toEntity())
            db.userRatingDao.insert(rating("g-1005", GameRatingType.MAIN, 50).toEntity())
        }
        val viewModel = UserReviewsViewModel(
            ProfileDomainActivityModule.provideReviewsUseCases(ratings, settingsRepository, fake()),
            users, cache, imageApi, fake(), fake(), prefs, fake(), "u1"
        )
        // Waits for exactly the two MAIN ratings that have text.
        idleUntil { viewModel.reviews.value.size == 2 }
        // The expected order puts 90 before 60, so the reviews are listed by rating, highest
        // first.
        assertEquals(listOf("Tense" to 90, "Calm and bright" to 60), viewModel.reviews.value.map { it.review to it.rating })
    }

    @Test
    fun anotherUsersGamesOfTheYearPairWinnersWithRunnersUp() {
        post("user-game-year", """{"id":"u2","games":[{"gameId":"g-1001","year":2021,"runnerUp":false},
            {"gameId":"g-1003","year":2021,"runnerUp":true},{"gameId":"g-1004","year":2023,"runnerUp":false}]}""")
        val viewModel = GameOfTheYearViewModel(
            ProfileDomainActivityModule.provideGameOfTheYearUseCases(AreaXUserDataModule.provideGotyRepository(db, api, games), fake()),
            cache, imageApi, users, prefs, fake(), fake(), fake(), "u2"
        )
        // Waits on the loading flag rather than an item count, because the number of year groups
        // is what is being checked.
        idleUntil { !viewModel.state.isLoading }

        // 2023 is expected first, with no runner-up (null). 2021 pairs winner g-1001 with the
        // runner-up g-1003, taken from the row marked runnerUp true.
        assertEquals(
            listOf(Triple(2023, "g-1004", null), Triple(2021, "g-1001", "g-1003")),
            viewModel.state.items.map { Triple(it.winner.year, it.winner.game.id, it.runnerUpLeft?.game?.id) }
        )
    }
}
