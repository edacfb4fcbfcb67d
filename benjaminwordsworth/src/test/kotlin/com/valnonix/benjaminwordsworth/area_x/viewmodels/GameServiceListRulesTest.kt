package com.valnonix.benjaminwordsworth.area_x.viewmodels

import com.google.gson.Gson
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserHelper
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNGameSortType
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNPlatformSortType
import com.valnonix.benjaminwordsworth.area_x.enums.xboxlive.XboxLiveGameSortType
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.psn.PSNGamesSortFilterData
import com.valnonix.benjaminwordsworth.area_x.models.user.UserBundle
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameTrophies
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.game.XBLGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.game.XBLGameData
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.game.XBLGameUserData
import com.valnonix.benjaminwordsworth.area_x.viewmodels.psn.PSNGamesViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.xboxlive.XboxLiveGamesViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** The game lists' rules: sort orders, search, the hide-zero setting and the totals shown above the list. */
@RunWith(RobolectricTestRunner::class)
class GameServiceListRulesTest {

    @After
    fun signOut() {
        LoggedInUser.settings.displaySettings.data.hideZeroAchievements = false
        LoggedInUser.settings.displaySettings.data.hideZeroTrophies = false
        LoggedInUser.user = User()
    }

    private fun xbl(name: String, score: Int, max: Int, achievements: Int, progress: Int, played: Long?) = XBLGame(
        XBLGameData(name, "", name, name, "", ""), XBLGameUserData(name, achievements, score, max, 50, played?.let { Date(it) }, progress))

    @Test
    fun xboxGamesSortSearchHideZeroAndTotalGamerscore() {
        LoggedInUser.user = User("user-1")
        val coordinator = UserHelper.userCoordinatorFromBundle(
            UserBundle(LoggedInUser.user, null, null, null, true, LoggedInUser.settings))
        val viewModel = XboxLiveGamesViewModel(coordinator, null, XboxLiveGameSortType.ALPHABETICAL)
        viewModel.allGames = listOf(xbl("halo", 250, 1000, 10, 25, 3), xbl("Forza", 0, 500, 0, 0, null), xbl("gears", 900, 1000, 40, 90, 5))
        fun names() = viewModel.filteredGames.map { it.name }

        viewModel.sortGames(XboxLiveGameSortType.ALPHABETICAL, "")
        assertEquals(listOf("Forza", "gears", "halo"), names())
        viewModel.sortGames(XboxLiveGameSortType.GAMERSCORE, "")
        assertEquals(listOf("gears", "halo", "Forza"), names())
        viewModel.sortGames(XboxLiveGameSortType.DATE_PLAYED, "")
        assertEquals(listOf("gears", "halo", "Forza"), names())
        viewModel.sortGames(XboxLiveGameSortType.ALPHABETICAL, "  HA ")
        assertEquals(listOf("halo"), names())
        assertEquals(2500, viewModel.totalGamerscore())

        LoggedInUser.settings.displaySettings.data.hideZeroAchievements = true
        viewModel.sortGames(XboxLiveGameSortType.PERCENT_COMPLETE, "")
        assertEquals(listOf("gears", "halo"), names())
        assertEquals(2000, viewModel.totalGamerscore())
    }

    @Test
    fun psnGamesSortAlphabeticallySearchAndHideGamesWithoutTrophies() {
        LoggedInUser.user = User("user-1")
        val coordinator = UserHelper.userCoordinatorFromBundle(
            UserBundle(LoggedInUser.user, null, null, null, true, LoggedInUser.settings))
        val viewModel = PSNGamesViewModel(coordinator, null, PSNGamesSortFilterData(PSNGameSortType.ALPHABETICAL.value, PSNPlatformSortType.ALL.value.toString()), null)
        fun game(name: String) = Gson().fromJson("""{"data":{"id":"$name","hasTrophyGroups":false,"name":"$name","platform":"PS5"}}""",
            PSNGameTrophies::class.java)
        viewModel.allGames = mutableListOf(game("Uncharted"), game("astro bot"), game("Returnal"))

        viewModel.reloadWithNewSearchTerm("r")
        assertEquals(listOf("astro bot", "Returnal", "Uncharted"), viewModel.filteredGames.map { it.data.name })
        viewModel.reloadWithNewSearchTerm("RET")
        assertEquals(listOf("Returnal"), viewModel.filteredGames.map { it.data.name })

        LoggedInUser.settings.displaySettings.data.hideZeroTrophies = true
        viewModel.reloadWithNewSearchTerm("")
        assertEquals(listOf<String>(), viewModel.filteredGames.map { it.data.name })
    }
}
