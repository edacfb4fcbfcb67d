/*
 * Checks the three Steam list view models against canned Steam Web API replies from a LocalServer
 * and against the app's own stores. Each test starts signed in as user-1 with Steam id s1 and ends
 * signed out with the server shut down, because LoggedInUser is global and shared between tests.
 * Callback-style calls are made blocking with await, which returns the value handed to its
 * callback. Saved games are polled, since their write may land after reloadData has reported back.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels

import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.services.LocalServer
import com.valnonix.benjaminwordsworth.area_x.services.await
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.storage.repos.steam.SteamGameRepo
import com.valnonix.benjaminwordsworth.area_x.storage.repos.steam.SteamUserRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.steam.SteamFriendsViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.steam.SteamGameAchievementsViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.steam.SteamGamesViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Steam lists: games and friends sorted and searched by name, achievement totals of a game. */
@RunWith(RobolectricTestRunner::class)
class SteamListRulesTest {
    /**
     * A fresh server for each test, created in signIn and shut down in signOut.
     */
    private lateinit var server: LocalServer

    @Before
    fun signIn() {
        server = LocalServer()
        LoggedInUser.user = User("user-1")
        LoggedInUser.steamUser = SteamUser("s1")
    }

    @After
    fun signOut() {
        // Reset after every test so no signed-in state leaks into the next one.
        LoggedInUser.steamUser = null
        LoggedInUser.user = User()
        server.shutdown()
    }

    @Test
    fun gamesAreFetchedSortedByNameSavedAndTheSearchIsKeptForReloads() {
        fun awaitSaved(names: List<String>) {
            // Plain sorted() is case-sensitive, so capitalised names come first (Dota, Portal,
            // half-life), unlike the view model's order.
            fun saved() = await<List<SteamGame>> { SteamGameRepo().savedGames(it) }.map { it.name }.sorted()
            val deadline = System.currentTimeMillis() + 5_000
            // Retries every 50 ms for up to 5 s. If the names never matched, the assertion after
            // the loop reports the last read.
            while (saved() != names && System.currentTimeMillis() < deadline) Thread.sleep(50)
            assertEquals(names, saved())
        }
        // Three games out of order with one lowercase name, to show that the list sort ignores
        // case.
        server.reply("GET /IPlayerService/GetOwnedGames/v0001/", body = """{"response":{"game_count":3,"games":[
            {"appid":1,"name":"Portal"},{"appid":2,"name":"half-life"},{"appid":3,"name":"Dota"}]}}""")
        val viewModel = SteamGamesViewModel(LoggedInUserCoordinator(), null)

        await<Unit> { done -> viewModel.reloadData { done(Unit) } }
        // Ignoring case, half-life falls between Dota and Portal.
        assertEquals(listOf("Dota", "half-life", "Portal"), viewModel.sortedGames.map { it.name })
        awaitSaved(listOf("Dota", "Portal", "half-life"))

        // The padding and capitals check that the search is trimmed and matched without case. It
        // is set before the reload to show that it survives one.
        viewModel.sortGames("  POR ")
        // The second fetch renames Portal and drops half-life.
        server.reply("GET /IPlayerService/GetOwnedGames/v0001/", body = """{"response":{"games":[{"appid":1,"name":"Portal 2"},{"appid":3,"name":"Dota"}]}}""")
        await<Unit> { done -> viewModel.reloadData { done(Unit) } }
        // Dota is still fetched but fails the POR search.
        assertEquals(listOf("Portal 2"), viewModel.sortedGames.map { it.name })
        // The saved copy follows the second fetch: games fetched again are written over.
        awaitSaved(listOf("Dota", "Portal 2"))
    }

    @Test
    fun achievementTotalsCountEarnedEntriesAgainstTheSchema() {
        // The schema lists three achievements, a, b and c. The player's stats name only a (earned)
        // and b (not earned).
        server.reply("GET /ISteamUserStats/GetSchemaForGame/v2/", body = """{"game":{"gameName":"Portal","availableGameStats":{"achievements":[
            {"name":"a","icon":"i"},{"name":"b","icon":"i"},{"name":"c","icon":"i"}]}}}""")
        server.reply("GET /ISteamUserStats/GetPlayerAchievements/v0001/", body = """{"playerstats":{"steamID":"s1","achievements":[
            {"apiname":"a","achieved":1},{"apiname":"b","achieved":0}]}}""")
        val viewModel = SteamGameAchievementsViewModel(LoggedInUserCoordinator(), SteamGame(1, true, null, null, "Portal", 0, 0))

        await<Unit> { done -> viewModel.reloadData { done(Unit) } }

        assertEquals(3, viewModel.getTotalAchievements())
        assertEquals(1, viewModel.getUserTotalAchievements())
        // 1 of 3 earned is 33.3 percent, read back as the whole number 33.
        assertEquals(33, viewModel.getPercentAchievements())
        // In schema order a, b, c: b has achieved 0 and c has no player entry, so only a counts as
        // earned.
        assertEquals(listOf(true, false, false), viewModel.getFilteredAchievements().map { viewModel.hasUserEarnedAchievement(it) })
    }

    @Test
    fun savedFriendsLeaveOutTheUserAndAreSearchedByName() {
        val cache = SteamUserRepo()
        // s1 is the signed-in user's own id, saved with the friends so the test can check that it
        // is left out of the list.
        await<Unit> { done -> cache.saveUsers(listOf(SteamUser("s1"), friend("s2", "zed"), friend("s3", "Amy"))) { done(Unit) } }
        val viewModel = SteamFriendsViewModel(LoggedInUserCoordinator(), cache)

        // Both the saved list and the (failing) server fetch report back.
        await<Unit> { done -> var calls = 0; viewModel.reloadData { if (++calls == 2) done(Unit) } }
        // s1 is left out and the rest are ordered ignoring case, so Amy comes before zed.
        assertEquals(listOf("Amy", "zed"), viewModel.sortedFriends.map { it.personaName })

        // ZE matches only zed, ignoring case.
        viewModel.sortFriends("ZE")
        assertEquals(listOf("zed"), viewModel.sortedFriends.map { it.personaName })

        // Friends fetched from Steam replace the list and are saved over the stored ones.
        server.reply("GET /ISteamUser/GetFriendList/v0001/", body = """{"friendslist":{"friends":[{"steamid":"s2"},{"steamid":"s4"}]}}""")
        // The names come from the summaries call, matched to the friend ids s2 and s4.
        server.reply("GET /ISteamUser/GetPlayerSummaries/", body = """{"response":{"players":[{"steamid":"s2","personaname":"zed"},{"steamid":"s4","personaname":"Bob"}]}}""")
        // The search is cleared so the whole fetched list is compared.
        viewModel.sortFriends("")
        await<Unit> { done -> var calls = 0; viewModel.reloadData { if (++calls == 2) done(Unit) } }
        // Amy (s3) is no longer a friend and Bob (s4) is new.
        assertEquals(listOf("Bob", "zed"), viewModel.sortedFriends.map { it.personaName })
        // The store keeps the user's own nameless entry, which sorts first, along with zed and
        // Bob. Amy's stored row is gone.
        assertEquals(listOf("", "Bob", "zed"), await<List<SteamUser>> { cache.savedUsers(it) }.map { it.personaName }.sorted())
    }

    /**
     * Only the id and persona name matter to these tests. Every other field is left null, zero or
     * empty.
     */
    private fun friend(id: String, name: String) = SteamUser(id, null, null, null, null, 0, 0.0, name, 0, "", 0, 0.0)
}
