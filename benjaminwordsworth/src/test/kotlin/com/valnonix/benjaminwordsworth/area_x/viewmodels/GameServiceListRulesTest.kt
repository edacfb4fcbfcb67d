/*
 * Checks sorting, search, the hide-zero settings and the totals of the Xbox and PSN lists. Each
 * test fills a view model's source list directly, then reads its filtered list after a sort or
 * search call. The hide-zero flags live in LoggedInUser.settings, which other tests share, so
 * @After clears them and the signed-in user. Two tests also check trophy rows and the compared
 * totals, and the last counts how many achievement requests reach a LocalServer stub.
 */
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
import com.valnonix.benjaminwordsworth.area_x.activities.psn.PSNGameTrophiesActivity
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNFriendSortType
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophyType
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNFriend
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNGameTrophyGroupRsp
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNTrophyTotals
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNUserGameProgress
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameTrophy
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNTrophyGroup
import com.valnonix.benjaminwordsworth.area_x.viewmodels.psn.PSNCompareFriendsViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.psn.PSNGameTrophiesCompareViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.psn.PSNGameTrophiesViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.psn.PSNGamesViewModel
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.LocalServer
import com.valnonix.benjaminwordsworth.area_x.services.await
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.user.XBLUser
import com.valnonix.benjaminwordsworth.area_x.viewmodels.xboxlive.XboxLiveGameAchievementsViewModel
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
        // Both flags are switched on during tests and would carry over to later tests through the
        // shared settings.
        LoggedInUser.settings.displaySettings.data.hideZeroAchievements = false
        LoggedInUser.settings.displaySettings.data.hideZeroTrophies = false
        LoggedInUser.user = User()
    }

    /**
     * played is a millisecond timestamp passed to Date, or null for a game with no date. The name
     * doubles as the id and every title field.
     */
    private fun xbl(name: String, score: Int, max: Int, achievements: Int, progress: Int, played: Long?) = XBLGame(
        XBLGameData(name, "", name, name, "", ""), XBLGameUserData(name, achievements, score, max, 50, played?.let { Date(it) }, progress))

    @Test
    fun xboxGamesSortSearchHideZeroAndTotalGamerscore() {
        LoggedInUser.user = User("user-1")
        val coordinator = UserHelper.userCoordinatorFromBundle(
            UserBundle(LoggedInUser.user, null, null, null, true, LoggedInUser.settings))
        val viewModel = XboxLiveGamesViewModel(coordinator, null, XboxLiveGameSortType.ALPHABETICAL)
        // halo 250 of 1000 and Forza 0 of 500, with gears 900 of 1000; only halo (3) and gears (5)
        // have dates.
        viewModel.allGames = listOf(xbl("halo", 250, 1000, 10, 25, 3), xbl("Forza", 0, 500, 0, 0, null), xbl("gears", 900, 1000, 40, 90, 5))
        fun names() = viewModel.filteredGames.map { it.name }

        viewModel.sortGames(XboxLiveGameSortType.ALPHABETICAL, "")
        // The alphabetical order ignores case: Forza, gears, halo.
        assertEquals(listOf("Forza", "gears", "halo"), names())
        viewModel.sortGames(XboxLiveGameSortType.GAMERSCORE, "")
        // Highest gamerscore first: 900, 250, 0.
        assertEquals(listOf("gears", "halo", "Forza"), names())
        viewModel.sortGames(XboxLiveGameSortType.DATE_PLAYED, "")
        // Latest date first (5 before 3), with the undated Forza last.
        assertEquals(listOf("gears", "halo", "Forza"), names())
        viewModel.sortGames(XboxLiveGameSortType.ALPHABETICAL, "  HA ")
        // The search term is trimmed and matched as a case-insensitive substring, so "  HA " finds
        // only halo.
        assertEquals(listOf("halo"), names())
        // 2500 is the max scores of all three games, 1000 + 500 + 1000: the search narrows the
        // list but not the total.
        assertEquals(2500, viewModel.totalGamerscore())

        LoggedInUser.settings.displaySettings.data.hideZeroAchievements = true
        viewModel.sortGames(XboxLiveGameSortType.PERCENT_COMPLETE, "")
        // With hide-zero on, Forza, which has zero achievements and zero progress, drops out; the
        // percent sort puts gears (90) before halo (25).
        assertEquals(listOf("gears", "halo"), names())
        // 1000 + 1000: the hidden game's 500 no longer counts.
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
        // 'r' matches all three names without regard to case, and the result comes back in
        // alphabetical order ignoring case.
        assertEquals(listOf("astro bot", "Returnal", "Uncharted"), viewModel.filteredGames.map { it.data.name })
        viewModel.reloadWithNewSearchTerm("RET")
        assertEquals(listOf("Returnal"), viewModel.filteredGames.map { it.data.name })

        LoggedInUser.settings.displaySettings.data.hideZeroTrophies = true
        viewModel.reloadWithNewSearchTerm("")
        // None of these games has trophy totals or progress, so hide-zero removes all of them.
        assertEquals(listOf<String>(), viewModel.filteredGames.map { it.data.name })
    }

    @Test
    fun psnCompareFriendsAreSearchedByOnlineId() {
        LoggedInUser.user = User("user-1")
        val coordinator = UserHelper.userCoordinatorFromBundle(
            UserBundle(LoggedInUser.user, null, null, null, true, LoggedInUser.settings))
        val viewModel = PSNCompareFriendsViewModel(coordinator, null)
        viewModel.allFriends = listOf("tide_runner", "Harbor_fan", "harbormaster").map { PSNFriend(it, null, personalDetails = null) }.toMutableList()

        viewModel.sortFriends(PSNFriendSortType.ALPHABETICAL, " HARBOR ")
        // The term is trimmed and case is ignored, so both Harbor names match and tide_runner does
        // not.
        assertEquals(listOf("Harbor_fan", "harbormaster"), viewModel.filteredFriends.map { it.onlineId })
        viewModel.sortFriends(PSNFriendSortType.ALPHABETICAL, "")
        // An empty term brings back every friend.
        assertEquals(listOf("Harbor_fan", "harbormaster", "tide_runner"), viewModel.filteredFriends.map { it.onlineId })
    }

    /** Trophy group rows are headers; compared totals come from each side's own progress. */
    @Test
    fun psnTrophyGroupRowsAreHeadersAndComparedTotalsFollowEachSide() {
        LoggedInUser.user = User("user-1")
        val coordinator = UserHelper.userCoordinatorFromBundle(
            UserBundle(LoggedInUser.user, null, null, null, true, LoggedInUser.settings))
        val game = Gson().fromJson("""{"data":{"id":"NPWR1_00","hasTrophyGroups":true,"name":"Halo","platform":"PS5"}}""", PSNGameTrophies::class.java)
        val trophies = PSNGameTrophiesViewModel(game, null, null, coordinator)
        val trophy = PSNGameTrophy("t1", 1, "NPWR1_00", false, PSNTrophyType.values().first(), "First", "Do it", null, null)
        // A mixed list. The element at 0 is neither a trophy nor a group, so the check starts at
        // position 1: trophy, group, trophy.
        trophies.filteredTrophies = mutableListOf(0, trophy, PSNTrophyGroup("001", "NPWR1_00", "DLC", "", "", 1, 0, 0, 0), trophy)
        // The PSNTrophyGroup row maps to Header and each PSNGameTrophy maps to Trophy.
        assertEquals(listOf(PSNGameTrophiesActivity.ViewType.Trophy, PSNGameTrophiesActivity.ViewType.Header, PSNGameTrophiesActivity.ViewType.Trophy),
            (1..3).map { trophies.viewTypeAtPosition(it) })

        val mine = PSNTrophyTotals(3, 2, 1, 0)
        val friends = PSNTrophyTotals(1, 0, 0, 0)
        // One group holding two progress entries with different totals: 3/2/1/0 for me and 1/0/0/0
        // for the friend.
        val group = PSNGameTrophyGroupRsp("default", null, "Halo", null, PSNUserGameProgress(mine, "me", 50), PSNUserGameProgress(friends, "friend", 10))
        val compare = PSNGameTrophiesCompareViewModel(game, "me", "me", "friend", coordinator)
        // Both sides get the same group pair, so totals that still differ can only come from each
        // side reading its own progress entry.
        compare.standardOrderGroupsLeft = mutableListOf(Pair(group, mutableListOf()))
        compare.standardOrderGroupsRight = mutableListOf(Pair(group, mutableListOf()))
        assertEquals(mine, compare.groupProgressForLeftUser()?.totals)
        assertEquals(friends, compare.groupProgressForRightUser()?.totals)
    }

    /** A reload after every id of a game came back empty asks the server again. */
    @Test
    fun xboxAchievementsAreFetchedAgainOnTheNextReload() {
        val server = LocalServer()
        try {
            LoggedInUser.user = User("user-1")
            LoggedInUser.xblUser = Gson().fromJson("""{"data":{"xuid":"x1","gamerTag":"Gamer","avatarUrl":""}}""", XBLUser::class.java)
            // Every achievements request returns an empty list.
            server.reply("GET /users/xuid(x1)/achievements", body = """{"achievements":[]}""")
            val game = Gson().fromJson("""{"data":{"id":"t1","imageUrl":"","name":"Halo","modernTitleId":"t1","devicesCsv":"XboxOne","bingId":""}}""", XBLGame::class.java)
            // The game's own id t1 plus the extra t2 give two ids, which matches the two requests
            // each reload makes.
            val viewModel = XboxLiveGameAchievementsViewModel(game, LoggedInUserCoordinator(), listOf("t2"))

            repeat(2) { await<Boolean> { done -> viewModel.reloadData(done) } }
            // 2 reloads × 2 ids = 4 requests: empty results were not kept as an answer, so the
            // second reload asked again.
            assertEquals(4, server.received("GET /users/xuid(x1)/achievements").size)
        } finally {
            // xblUser is shared; it is reset in finally so a failing assertion cannot leave it set
            // for later tests.
            LoggedInUser.xblUser = null
            server.shutdown()
        }
    }
}
