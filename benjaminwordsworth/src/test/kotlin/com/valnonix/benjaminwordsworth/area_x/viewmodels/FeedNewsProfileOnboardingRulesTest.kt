/*
 * Runs view models from several screens against a LocalServer stub or in-memory data, and checks
 * one rule for each. The network tests program the stub for each request path, wait on the view
 * model's callback with await, and shut the server down at the end. The test that sets
 * LoggedInUser relies on the @After reset, so later tests start signed out.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels

import androidx.recyclerview.widget.GridLayoutManager
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserHelper
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.game.GameVideoType
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.UserProfileSectionLayout
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.UserProfileSectionType
import com.valnonix.benjaminwordsworth.area_x.enums.news.NewsItemUserStatusType
import com.valnonix.benjaminwordsworth.area_x.enums.onboarding.OnboardingFeature
import com.valnonix.benjaminwordsworth.area_x.enums.onboarding.OnboardingStage
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.game.GameRsp
import com.valnonix.benjaminwordsworth.area_x.models.news.GameVideoNewsItem
import com.valnonix.benjaminwordsworth.area_x.models.user.UserAvatar
import com.valnonix.benjaminwordsworth.area_x.models.user.UserBundle
import com.valnonix.benjaminwordsworth.area_x.services.LocalServer
import com.valnonix.benjaminwordsworth.area_x.services.await
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.GameVideo
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.UserProfileLayoutSetting
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.UserSettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.storage.repos.news.NewsArticleRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.gamefeed.MostWantedGamesViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.game.GameCommunityGotysViewModel
import com.valnonix.benjaminwordsworth.area_x.models.game.GameUserGameOfTheYear
import com.valnonix.benjaminwordsworth.area_x.viewmodels.news.NewsFeedViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.onboarding.OnboardingBundle
import com.valnonix.benjaminwordsworth.area_x.viewmodels.onboarding.OnboardingViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.sections.UserStatsSectionViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** One rule of each remaining screen family: game feed, news, profile sections, onboarding steps. */
@RunWith(RobolectricTestRunner::class)
class FeedNewsProfileOnboardingRulesTest {

    @After
    fun signOut() {
        // Puts back a blank User, since the news test signs in as user-1 through this shared
        // holder.
        LoggedInUser.user = User()
    }

    @Test
    fun mostWantedFeedPutsTheMostWantedFirstAndKeepsItWhenAReloadFails() {
        val server = LocalServer()
        // Counters 3, 9 and 5 arrive out of order; sorting by counter, highest first, gives B (9),
        // C (5), A (3).
        server.reply("GET /mostWantedGames", body = """[{"id":"a","name":"A","wantedCounter":3},{"id":"b","name":"B","wantedCounter":9},
            {"id":"c","name":"C","wantedCounter":5}]""")
        val viewModel = MostWantedGamesViewModel()

        assertEquals(true, await<Boolean> { viewModel.reloadGames(it) })
        assertEquals(listOf("B", "C", "A"), (0..2).map { viewModel.gameAtIndex(it)?.name })
        // Index 3 is past the three games and gives null rather than throwing.
        assertNull(viewModel.gameAtIndex(3))

        // A 500 on reload makes the callback report false, and the list from the first load stays
        // in place.
        server.reply("GET /mostWantedGames", code = 500)
        assertEquals(false, await<Boolean> { viewModel.reloadGames(it) })
        assertEquals("B", viewModel.gameAtIndex(0)?.name)
        server.shutdown()
    }

    @Test
    fun newsVideoStatusOnlyEverRises() {
        LoggedInUser.user = User("user-1")
        val game = JsonParser.gson.fromJson("""{"id":"g1","name":"Halo"}""", GameRsp::class.java).toGame()
        val video = GameVideoNewsItem(game, GameVideo("v1", "Trailer", GameVideoType.TRAILER, "http://127.0.0.1/v1", "g1", null))
        val viewModel = NewsFeedViewModel(LoggedInUserCoordinator(), NewsArticleRepo())

        // READ and then SEEN: the test expects SEEN to rank below READ, so the second update is
        // ignored.
        viewModel.updateUserStatusForVideo(video, NewsItemUserStatusType.READ)
        viewModel.updateUserStatusForVideo(video, NewsItemUserStatusType.SEEN)

        // Still one entry for v1: the later update neither adds a second entry nor lowers the
        // first.
        assertEquals(listOf("v1" to NewsItemUserStatusType.READ), viewModel.userStatuses.map { it.newsId to it.userStatus })
    }

    @Test
    fun profileSectionInTwoColumnsPutsTheIncompleteRowOnTop() {
        val settings = UserSettings().apply {
            // One STATS section whose last argument is 2, the column count the test name refers
            // to; the spans asserted below follow from it.
            displaySettings.profileSettings = listOf(UserProfileLayoutSetting("", UserProfileSectionType.STATS, UserProfileSectionLayout.VERTICAL, 2))
        }
        val coordinator = UserHelper.userCoordinatorFromBundle(UserBundle(User("user-2"), null, null, null, false, settings))
        val viewModel = UserStatsSectionViewModel(coordinator)

        val spans = mutableListOf<Int>()
        // The callback receives a top adapter, a bottom adapter and the layout manager of each
        // part.
        viewModel.reloadData(AppContext.instance) { top, bottom, topLayout, bottomLayout ->
            spans += listOf(top!!.itemCount, bottom!!.itemCount, (topLayout as GridLayoutManager).spanCount, (bottomLayout as GridLayoutManager).spanCount)
        }

        // Three stat items in two columns: the odd one sits alone on top (1 item, span 1) and the
        // other two fill the bottom grid (2 items, span 2).
        assertEquals(listOf(1, 2, 1, 2), spans)
        // positionalData maps an overall index to (part, index within it): index 0 is the top's
        // only item, and index 2 is the bottom's second item.
        assertEquals(0 to 0, viewModel.positionalData(0))
        assertEquals(1 to 1, viewModel.positionalData(2))
    }

    @Test
    fun onboardingSkipsTheStepsOfServicesNotChosenAndAnAvatarAlreadyPicked() {
        // An avatar is already given and only XBN and NEWS are chosen.
        val viewModel = OnboardingViewModel(OnboardingBundle(UserAvatar(1, 0), selectedFeatures = listOf(OnboardingFeature.XBN, OnboardingFeature.NEWS)))

        assertEquals(OnboardingStage.FEATURE_SELECT, viewModel.nextStep(OnboardingStage.LANDING))
        // FEATURE_SELECT goes straight to XBL, skipping the avatar step and the steps of services
        // not chosen.
        assertEquals(OnboardingStage.XBL, viewModel.nextStep(OnboardingStage.FEATURE_SELECT))
        assertEquals(OnboardingStage.CREDENTIALS, viewModel.nextStep(OnboardingStage.XBL))
        // CREDENTIALS is the last step; null means no step follows it.
        assertNull(viewModel.nextStep(OnboardingStage.CREDENTIALS))

        // With no feature chosen, every service step is shown.
        assertEquals(OnboardingStage.XBL, OnboardingViewModel(OnboardingBundle()).nextStep(OnboardingStage.PSN))
    }

    @Test
    fun aGamesGotyVotesStopAtTheFirstShortPage() {
        val server = LocalServer()
        // Builds a JSON array of size votes for g1, each with its own id and user.
        fun page(size: Int) = (1..size).joinToString(",", "[", "]") { """{"id":"v$it","gameId":"g1","userId":"u$it","annum":2020,"username":"u$it"}""" }
        val game = JsonParser.gson.fromJson("""{"id":"g1","name":"Halo"}""", GameRsp::class.java).toGame()
        val viewModel = GameCommunityGotysViewModel(game)

        server.reply("POST /game-goty-users", body = page(20))
        // 20 votes count as a full page, so the flag stays false and more pages may follow.
        assertEquals(20, await<List<GameUserGameOfTheYear>?> { viewModel.fetchNextPage(it) }?.size)
        assertEquals(false, viewModel.isLastPageCollected.get())
        server.reply("POST /game-goty-users", body = page(5))
        // 5 is fewer than 20, so this page is taken as the last and the flag turns true.
        assertEquals(5, await<List<GameUserGameOfTheYear>?> { viewModel.fetchNextPage(it) }?.size)
        assertEquals(true, viewModel.isLastPageCollected.get())
        server.shutdown()
    }
}
