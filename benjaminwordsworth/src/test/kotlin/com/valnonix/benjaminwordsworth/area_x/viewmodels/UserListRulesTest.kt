/*
 * Checks rules of the user profile lists against the global LoggedInUser: the ratings filter
 * subtitle, backlog platform filters and drag reordering, saving a review, and unticking a game of
 * the year. Most view models get a coordinator built from a UserBundle over the signed-in user.
 * Each test reads its results back from LoggedInUser.user after calling the view model. Only the
 * review test needs a LocalServer, which it shuts down in a finally block. The game of the year
 * test swaps the game lookup for a stub that answers at once with no games.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels

import com.google.gson.Gson
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserHelper
import com.valnonix.benjaminwordsworth.area_x.interfaces.gameretrieval.GameRetriever
import com.valnonix.benjaminwordsworth.area_x.models.user.goty.UserGameOfTheYearData
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.services.LocalServer
import com.valnonix.benjaminwordsworth.area_x.services.await
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.BacklogGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.review.EditReviewViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.activities.BacklogViewModel
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ratings.GameRatingType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ratings.RatingSortType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.UserRatingsSortFilterData
import com.valnonix.benjaminwordsworth.area_x.models.user.UserBundle
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.activities.UserRatingsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserListRulesTest {

    @After
    fun signOut() {
        // Every test signs in as user-1, so the blank user is put back after each one.
        LoggedInUser.user = User()
    }

    /** The ratings list's filter line: long platform titles for up to two, short ones for more or after a rating type. */
    @Test
    fun ratingsFilterSubtitleNamesTheFilteredPlatforms() {
        LoggedInUser.user = User("user-1")
        val coordinator = UserHelper.userCoordinatorFromBundle(UserBundle(LoggedInUser.user, null, null, null, true, LoggedInUser.settings))
        // Builds a fresh top-rated view model for each case, sorted descending, with the platforms
        // passed as a comma-separated list of their numeric values. No platforms gives an empty
        // list.
        fun subtitle(ratingType: GameRatingType, vararg platforms: PlatformType) = UserRatingsViewModel(UserListType.TOP_RATED.list("user-1"),
            UserRatingsSortFilterData(RatingSortType.DESC.value, ratingType.value, platforms.joinToString(",") { it.value.toString() }), coordinator)
            .sortFilterSubtitle()

        // A rating type other than MAIN, with no platforms, shows only that type's title.
        assertEquals(GameRatingType.STORY.title(), subtitle(GameRatingType.STORY))
        // With MAIN and two platforms, the type is left out and the platforms use their long
        // titles, joined by a comma and a space.
        assertEquals("${PlatformType.PS4.title()}, ${PlatformType.PS5.title()}", subtitle(GameRatingType.MAIN, PlatformType.PS4, PlatformType.PS5))
        // A third platform switches every platform to its short title.
        assertEquals(listOf(PlatformType.PS3, PlatformType.PS4, PlatformType.PS5).joinToString(", ") { it.titleShort() },
            subtitle(GameRatingType.MAIN, PlatformType.PS3, PlatformType.PS4, PlatformType.PS5))
        // Once a rating type is shown, even a single platform uses its short title.
        assertEquals("${GameRatingType.STORY.title()}, ${PlatformType.PS5.titleShort()}", subtitle(GameRatingType.STORY, PlatformType.PS5))
    }

    /** The backlog: each platform offered once, and a drag in the shown list is the order kept. */
    @Test
    fun backlogPlatformsAreListedOnceAndTheDraggedOrderIsKept() {
        LoggedInUser.user = User("user-1")
        val coordinator = UserHelper.userCoordinatorFromBundle(UserBundle(LoggedInUser.user, null, null, null, true, LoggedInUser.settings))
        // Games a and b are both on PS4 and PS5; c is on PS5 only.
        val ps = "${PlatformType.PS4.value},${PlatformType.PS5.value}"
        // Positions 0, 1 and 2 give the starting order a, b, c.
        LoggedInUser.user.backlog = listOf(BacklogGame("a", "1", ps, 0, "user-1"), BacklogGame("b", "2", ps, 1, "user-1"),
            BacklogGame("c", "3", "${PlatformType.PS5.value}", 2, "user-1"))
        val viewModel = BacklogViewModel(UserListType.BACKLOG.list("user-1"), PlatformType.ALL, coordinator)
        // ALL comes first, then each platform once, although PS5 appears on all three games.
        assertEquals(listOf(PlatformType.ALL, PlatformType.PS4, PlatformType.PS5), viewModel.platformFilters())

        // Games are parsed from the same JSON shape the app reads, with ids matching the backlog
        // game ids.
        viewModel.games = listOf("a", "b", "c").map { Gson().fromJson("""{"data":{"id":"$it","name":"$it"}}""", Game::class.java) }
        // A separate mutable copy, so the swap changes only the shown list and not games.
        viewModel.filteredGames = viewModel.games.toMutableList()
        // The list screen swaps the shown rows while dragging, then asks for the order to be kept.
        java.util.Collections.swap(viewModel.filteredGames, 0, 1)
        viewModel.reorderGamesForCurrentPlatform()
        // After the swap the shown order is b, a, c, and the backlog positions now follow it.
        assertEquals(listOf("b", "a", "c"), LoggedInUser.user.backlog.sortedBy { it.position }.map { it.gameId })
    }

    /** Saving the review of a story rating replaces that rating and leaves the game's main rating. */
    @Test
    fun savingAReviewReplacesOnlyTheRatingOfItsType() {
        // Created outside the try so the finally block always shuts it down, even when an
        // assertion fails.
        val server = LocalServer()
        try {
            LoggedInUser.user = User("user-1")
            val coordinator = UserHelper.userCoordinatorFromBundle(UserBundle(LoggedInUser.user, null, null, null, true, LoggedInUser.settings))
            // Both ratings are for game g1 with the value 8; they differ only in id and type.
            fun rating(id: String, type: GameRatingType) = UserRating(id, "user-1", "g1", type, 8, null, null, null, null, null, 0)
            LoggedInUser.user.ratings = listOf(rating("m1", GameRatingType.MAIN), rating("s1", GameRatingType.STORY))
            // The reply stands for the saved story rating, now carrying its review text.
            server.reply("PATCH /user-ratings", body = """{"id":"s1","gameId":"g1","rating":8,"ratingType":${GameRatingType.STORY.value},"review_body":"Great story"}""")
            val game = Gson().fromJson("""{"data":{"id":"g1","name":"Halo"}}""", Game::class.java)

            // getOrThrow rethrows a failed save, so the test stops there instead of comparing
            // stale ratings.
            await<Result<UserRating>> { EditReviewViewModel(rating("s1", GameRatingType.STORY), game, coordinator).saveReview("Great story", null, it) }.getOrThrow()
            // Sorted by type value, MAIN keeps its missing review and STORY carries the new text.
            assertEquals(listOf(GameRatingType.MAIN to null, GameRatingType.STORY to "Great story"),
                LoggedInUser.user.ratings.sortedBy { it.ratingType.value }.map { it.ratingType to it.reviewBody })
        } finally {
            server.shutdown()
        }
    }

    /** Unticking a game picked as a year's winner leaves that year with no winner, and another game's win stays. */
    @Test
    fun untickingAGotyWinnerClearsOnlyThatGamesWin() {
        LoggedInUser.user = User("user-1")
        fun game(id: String) = Gson().fromJson("""{"data":{"id":"$id","name":"$id"}}""", Game::class.java)
        // Answers every lookup at once with an empty list, so nothing in the view model waits on
        // the network.
        val retriever = object : GameRetriever {
            override fun gamesWithIds(ids: List<String>, cacheMissing: Boolean, completion: (List<Game>?) -> Unit) = completion(listOf())
            override fun fetchAndCacheGames(ids: List<String>, completion: (List<Game>?) -> Unit) = completion(listOf())
        }
        val viewModel = GOTYSelectionViewModel(game("g1"), retriever)
        // 2020 starts with no winner, and 2021 with g2 as its winner.
        viewModel.years = mutableListOf(UserGameOfTheYearData(2020, null, listOf()), UserGameOfTheYearData(2021, game("g2"), listOf()))

        // Ticking 2020 makes g1 its winner and unticking clears it again. Unticking 2021, whose
        // winner is g2 rather than g1, must leave g2 in place.
        viewModel.gameOfTheYearWinnerSelected(2020, true)
        viewModel.gameOfTheYearWinnerSelected(2020, false)
        viewModel.gameOfTheYearWinnerSelected(2021, false)
        assertEquals(listOf(null, "g2"), viewModel.years.map { it.selectedGame?.id })
    }
}
