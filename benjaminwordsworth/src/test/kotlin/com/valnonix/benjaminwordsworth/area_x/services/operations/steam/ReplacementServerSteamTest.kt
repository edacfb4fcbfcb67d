/*
 * Checks the Steam player summary task and a game's achievements view model against the
 * replacement server. The view model test needs a logged-in user and Steam account set globally on
 * LoggedInUser first, and tearDown resets both so later tests don't see them.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.steam

import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.steam.SteamUser
import com.valnonix.benjaminwordsworth.area_x.services.await
import com.valnonix.benjaminwordsworth.area_x.services.configuration.useForAllServices
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.SteamNetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamUser as StoredSteamUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.viewmodels.steam.SteamGameAchievementsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

/** Steam profiles and a game's achievements against the local replacement server. */
@RunWith(RobolectricTestRunner::class)
class ReplacementServerSteamTest {
    private val server = ReplacementServer.start(0).useForAllServices()

    @After
    fun tearDown() {
        // LoggedInUser is global, so the Steam account and user set by a test are cleared before
        // the server stops.
        LoggedInUser.steamUser = null
        LoggedInUser.user = User()
        server.stop()
    }

    @Test
    fun playerSummariesAreReadForTheRequestedIds() {
        val users = await<ArrayList<SteamUser>?> {
            // The second id is asked for as well, but only the first comes back with a profile.
            SteamUsersTask(arrayListOf("76561190000000001", "76561190000000999")).execute(SteamNetworkCoordinator(), it)
        }

        assertEquals(listOf("lantern_keeper"), users?.map { it.personaName })
    }

    @Test
    fun aGamesAchievementsShowWhichThePlayerEarned() {
        // Both the app user and the Steam account are set before the view model is built from
        // LoggedInUserCoordinator.
        LoggedInUser.user = User("user-1")
        LoggedInUser.steamUser = StoredSteamUser("76561190000000001")
        val viewModel = SteamGameAchievementsViewModel(LoggedInUserCoordinator(), SteamGame(1700001, true, null, null, "Lantern Market", 0, 0))

        // reloadData's callback carries no value, so Unit is passed through await.
        await<Unit> { done -> viewModel.reloadData { done(Unit) } }

        // All three achievements are listed, in the server's order.
        assertEquals(listOf("Open a Stall", "First Sale", "Night Market"), viewModel.getFilteredAchievements().map { it.displayName })
        // Two of the three achievements count for the player.
        assertEquals(2, viewModel.getUserTotalAchievements())
    }
}
