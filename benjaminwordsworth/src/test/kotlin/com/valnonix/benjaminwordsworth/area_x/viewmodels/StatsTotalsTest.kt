/*
 * Checks the values the stats screens compute from one fixed profile: collected copies on PS5, PS4
 * and Switch, completed games and ratings. Each stats view model is built from a coordinator
 * wrapping that user and reloaded through await. Its cachedValues map is then read by
 * UserStatType, and every stat row must have an entry there. The later tests cover PSN trophy
 * bars, finding a saved game by franchise and the default completion date when completing a game.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels

import com.google.gson.Gson
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophyType
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameTrophies
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUserData
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUserTrophySummary
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.UserSettings
import com.valnonix.benjaminwordsworth.area_x.viewmodels.psn.PSNProfileViewModel
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.stats.FranchiseStatsAdapter
import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.franchise.FranchisesTotals
import com.valnonix.benjaminwordsworth.area_x.models.game.GameRsp
import com.valnonix.benjaminwordsworth.area_x.storage.repos.GameRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.activities.FranchiseStatsViewModel
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.PieData
import com.valnonix.benjaminwordsworth.area_x.charts.BarChartData
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserHelper
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ratings.GameRatingType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.enums.user.UserStatType
import com.valnonix.benjaminwordsworth.area_x.models.user.UserBundle
import com.valnonix.benjaminwordsworth.area_x.models.user.stats.UserCollectionStatTotals
import com.valnonix.benjaminwordsworth.area_x.models.user.stats.UserRatingsStatTotals
import com.valnonix.benjaminwordsworth.area_x.models.user.stats.UserStatSection
import com.valnonix.benjaminwordsworth.area_x.services.await
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CollectedGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CompletedGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.activities.CollectionStatsViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.activities.RatingStatsViewModel
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.viewmodels.modal.CollectGameSelectViewModel
import com.valnonix.benjaminwordsworth.area_x.interfaces.gameretrieval.GameRetriever
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import java.util.GregorianCalendar

/** The stats screens and charts: totals, percentages and the chart values built from a profile's lists. */
@RunWith(RobolectricTestRunner::class)
class StatsTotalsTest {

    // PS5 holds a, b, c; PS4 holds a, d; Switch holds e. a and b on PS5 and a on PS4 carry years.
    private val user = User("user-1").apply {
        // GregorianCalendar months count from 0, so month 5 gives 1 June of the given year; null
        // leaves the copy undated.
        fun collected(id: String, platform: PlatformType, year: Int?) =
            CollectedGame(id, "user-1", platform, "$id-$platform", year?.let { GregorianCalendar(it, 5, 1).time })
        collection = listOf(collected("a", PlatformType.PS5, 2019), collected("b", PlatformType.PS5, 2019), collected("c", PlatformType.PS5, null),
            collected("a", PlatformType.PS4, 2021), collected("d", PlatformType.PS4, null), collected("e", PlatformType.SWITCH, null))
        // z is completed but never collected.
        completedGames = listOf("a", "b", "z").map { CompletedGame(it, "user-1", PlatformType.PS5, it, null, 0) }
        fun rating(id: String, type: GameRatingType, value: Int) = UserRating(id, "user-1", id, type, value, null, null, null, null, null, 0)
        // c's only rating is STORY, not MAIN.
        ratings = listOf(rating("a", GameRatingType.MAIN, 8), rating("b", GameRatingType.MAIN, 6), rating("e", GameRatingType.MAIN, 4),
            rating("c", GameRatingType.STORY, 10))
    }
    private val coordinator = UserHelper.userCoordinatorFromBundle(UserBundle(user, null, null, null, false, null))

    /**
     * The first data set's points as (x, y) pairs.
     */
    private fun LineData.points() = dataSets[0].entries.map { it.x to it.y }

    private fun assertEveryStatRowHasAValue(stats: List<UserStatSection>, values: Map<UserStatType, Any>) =
        stats.mapNotNull { it.stat?.stat }.forEach { assertTrue("$it", values.containsKey(it)) }

    @Test
    fun collectionStatsCountUniqueGamesAndBuildPlatformAndYearCharts() {
        val viewModel = CollectionStatsViewModel(UserListType.STATS_COLLECTION.list("user-1"), coordinator)
        await<Unit> { done -> viewModel.reloadData { done(Unit) } }
        val values = viewModel.cachedValues

        // 5 games collected, 3 completed, of which a and b are in the collection.
        assertEquals(UserCollectionStatTotals(5, 3, 40f), values[UserStatType.COLLECTION_TOTALS])
        // Slices alternate largest and smallest: 3, 1, 2.
        val slices = (values[UserStatType.COLLECTION_PLATFORM_TOTALS] as PieData).dataSets[0].entries
        // Labels are each platform's titleShort(), with values of PS5 3, Switch 1 and PS4 2
        // copies.
        assertEquals(listOf(PlatformType.PS5 to 3f, PlatformType.SWITCH to 1f, PlatformType.PS4 to 2f).map { it.first.titleShort() to it.second },
            slices.map { it.label to it.value })
        // Years come from collected dates: 2019 has a and b on PS5, 2021 has a on PS4, and undated
        // copies are left out.
        assertEquals(listOf(2019f to 2f, 2021f to 1f), (values[UserStatType.COLLECTION_YEAR_TOTALS] as LineData).points())
        assertEquals(21, viewModel.stats.size)
        assertEveryStatRowHasAValue(viewModel.stats, values)
    }

    @Test
    fun ratingStatsUseMainRatingsAndSortPlatformBarsByAverage() {
        val viewModel = RatingStatsViewModel(UserListType.STATS_RATINGS.list("user-1"), coordinator)
        await<Unit> { done -> viewModel.reloadData { done(Unit) } }
        val values = viewModel.cachedValues

        // Three main ratings (a 8, b 6, e 4) give an average of 6, a highest of 8 and a lowest of
        // 4; c's STORY rating is not counted.
        assertEquals(UserRatingsStatTotals(3, 6f, 8, 4), values[UserStatType.RATING_TOTALS])
        // a (8) counts on PS5 and PS4, b (6) on PS5, e (4) on Switch; ALL averages every main rating once.
        val bars = values[UserStatType.AVERAGE_PLATFORM_RATING] as BarChartData
        val set = bars.data.dataSets[0]
        // PS4 8 (a), PS5 (8 + 6) / 2 = 7, ALL (8 + 6 + 4) / 3 = 6, Switch 4: bars run from the
        // highest average down.
        assertEquals(listOf(8f, 7f, 6f, 4f), set.entries.map { it.y })
        assertEquals(listOf(PlatformType.PS4, PlatformType.PS5, PlatformType.ALL, PlatformType.SWITCH).map { it.titleShort() },
            (0..3).map { bars.xValueFormatter!!.getAxisLabel(it.toFloat(), null) })
        // Bar labels show one decimal, formatted with the default locale just as String.format is
        // here.
        assertEquals(String.format("%.1f", 7f), set.valueFormatter.getBarLabel(BarEntry(1f, 7f)))
        // Grouped by collected year: 2019 has a and b, (8 + 6) / 2 = 7, and 2021 has a on PS4, 8.
        assertEquals(listOf(2019f to 7f, 2021f to 8f), (values[UserStatType.AVERAGE_RATING_PER_YEAR] as LineData).points())
        // The highest per year is 8 in both years.
        assertEquals(listOf(2019f to 8f, 2021f to 8f), (values[UserStatType.HIGHEST_RATING_PER_YEAR] as LineData).points())
        assertEquals(15, viewModel.stats.size)
        assertEveryStatRowHasAValue(viewModel.stats, values)
    }

    @Test
    fun franchiseStatsCountCollectedGamesByFranchise() {
        // Builds a game from JSON, with or without a franchise; each franchise's name is N
        // followed by its id.
        fun game(id: String, franchise: String?) = JsonParser.gson.fromJson(if (franchise == null) """{"id":"$id","name":"$id"}"""
            else """{"id":"$id","name":"$id","franchise_id":"$franchise","franchises":[{"id":"$franchise","name":"N$franchise"}]}""", GameRsp::class.java).toGame()
        val games = listOf(game("a", "f1"), game("b", "f1"), game("c", "f2"), game("d", null))
        // Saved first so the view model can look up each collected game's franchise.
        await<Unit> { done -> GameRepo().saveGames(games) { done(Unit) } }
        val viewModel = FranchiseStatsViewModel(UserListType.STATS_FRANCHISES.list("user-1"), coordinator)
        await<Unit> { done -> viewModel.reloadData { done(Unit) } }
        val values = viewModel.cachedValues

        // e is collected but unknown, z completed only: neither counts.
        assertEquals(FranchisesTotals(2, 3, 1), values[UserStatType.FRANCHISE_TOTALS])
        // f1 holds a and b and f2 holds c. The totals 2, 3 and 1 match two franchises, three games
        // in them and d with none.
        assertEquals(listOf("Nf1" to 2, "Nf2" to 1), (values[UserStatType.FRANCHISE_COLLECTION] as FranchiseStatsAdapter).data.map { it.first.name to it.second })
        assertEquals(9, viewModel.stats.size)
        assertEveryStatRowHasAValue(viewModel.stats, values)
    }

    @Test
    fun psnProfileTrophyBarsSetTheSummaryAgainstTheGamesShown() {
        // hide-zero is on, so games with nothing earned are left out of the bars.
        val settings = UserSettings().apply { displaySettings.data.hideZeroTrophies = true }
        val psnUser = PSNUser(PSNUserData("acc", "me", "", 0, null, false), PSNUserTrophySummary("acc", 1, 0, 10, 4, 2, 1, 1), listOf())
        val viewModel = PSNProfileViewModel(UserHelper.userCoordinatorFromBundle(UserBundle(user, psnUser, null, null, false, settings)), null, null, null)
        fun game(id: String, trophies: String, earned: String) = Gson().fromJson("""{"data":{"id":"$id","hasTrophyGroups":false,"name":"$id","platform":"PS5"},
            "totals":{"gameId":"$id",$trophies},"userProgress":{"gameId":"$id","userId":"acc","progress":0,$earned}}""", PSNGameTrophies::class.java)
        // g1 has totals of 1/2/5/20 with 1/2/4/10 earned; g2 has 30 bronze and nothing earned.
        viewModel.allGames = mutableListOf(game("g1", """"platinum":1,"gold":2,"silver":5,"bronze":20""", """"platinum":1,"gold":2,"silver":4,"bronze":10"""),
            game("g2", """"platinum":0,"gold":0,"silver":0,"bronze":30""", """"platinum":0,"gold":0,"silver":0,"bronze":0"""))

        // Platinum, gold, silver, bronze: the game without trophies earned is left out.
        assertEquals(listOf(Triple(1, 1, 100), Triple(2, 2, 100), Triple(4, 5, 80), Triple(10, 20, 50)),
            viewModel.trophyProgressChartData().map { Triple(it.current, it.max, it.getPercentage()) })
        // Bronze is 10 of 20 = 50 while g2 is hidden.
        assertEquals(50f, viewModel.percentageTrophies(PSNTrophyType.BRONZE))

        settings.displaySettings.data.hideZeroTrophies = false
        // With g2 counted, bronze is 10 of 20 + 30 = 50, which gives 20.
        assertEquals(20, viewModel.trophyProgressChartData().last().getPercentage())
        assertEquals(20f, viewModel.percentageTrophies(PSNTrophyType.BRONZE))
    }

    @Test
    fun aSingleSavedGameIsFoundByItsFranchise() {
        val game = JsonParser.gson.fromJson("""{"id":"s1","name":"S1","franchise_id":"f9","franchises":[{"id":"f9","name":"N9"}]}""", GameRsp::class.java).toGame()
        await<Unit> { done -> GameRepo().saveGame(game, null) { done(Unit) } }

        // The lookup is by the second list, franchise f9, and it must still find a single saved
        // game.
        assertEquals(listOf("s1"), runBlocking { GameRepo().games(listOf(), listOf("f9"), listOf()) }.franchiseGames.map { it.id })
    }

    @Test
    fun completingAGameDefaultsToItsCompletedDateNotItsCollectedDate() {
        // Month 5 is June and month 2 is March, since months count from 0.
        val collectedAt = GregorianCalendar(2019, 5, 1).time
        val completedAt = GregorianCalendar(2021, 2, 3).time
        LoggedInUser.user = User("user-1").apply {
            // g1 is collected on PS5 and PS4, both with collectedAt, and completed only on PS5,
            // with completedAt.
            collection = listOf(CollectedGame("g1", "user-1", PlatformType.PS5, "c1", collectedAt), CollectedGame("g1", "user-1", PlatformType.PS4, "c2", collectedAt))
            completedGames = listOf(CompletedGame("g1", "user-1", PlatformType.PS5, "d1", completedAt, 0))
        }
        try {
            val game = JsonParser.gson.fromJson("""{"id":"g1","name":"G1","platforms":"167,48"}""", GameRsp::class.java).toGame()
            // The stub retriever answers at once with no games.
            val viewModel = CollectGameSelectViewModel(game, UserListType.COMPLETED, NoGameRetriever)
            viewModel.reloadData()
            // PS5 (already completed) is toggled off and on again; PS4 was only collected.
            viewModel.platformSelected(PlatformType.PS5, null)
            viewModel.platformSelected(PlatformType.PS5, null)
            // Taken just before PS4 is selected, so a date set during that call is not before it.
            val before = Date()
            viewModel.platformSelected(PlatformType.PS4, null)

            val dates = viewModel.completedGameValues().associate { it.platform to it.completedAt }
            assertEquals(completedAt, dates[PlatformType.PS5])
            // PS4 had no completion, so its date defaults to the time of selection, not its
            // collectedAt.
            assertTrue(!dates[PlatformType.PS4]!!.before(before))
        } finally {
            LoggedInUser.user = User()
        }
    }

    /**
     * Both methods call their completion at once with an empty list.
     */
    private object NoGameRetriever : GameRetriever {
        override fun gamesWithIds(ids: List<String>, cacheMissing: Boolean, completion: (List<Game>?) -> Unit) = completion(listOf())
        override fun fetchAndCacheGames(ids: List<String>, completion: (List<Game>?) -> Unit) = completion(listOf())
    }
}
