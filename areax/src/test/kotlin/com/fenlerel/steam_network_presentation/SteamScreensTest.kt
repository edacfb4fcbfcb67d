/*
 * Runs the Steam profile, games and friends view models against data served by ReplacementServer.
 * The fields are built in order: server and URL override, in-memory database, API and
 * repositories, then a real login that yields the Steam user. Each fake repository answers calls
 * by member name and returns null for names it does not list. Each test polls with idleUntil until
 * the view model's state or flow reaches the expected data, then asserts. tearDown closes the
 * database, stops the server and restores the global Steam base URL.
 */
package com.fenlerel.steam_network_presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.areax_user_domain.model.settings.DisplaySettings
import com.fenlerel.areax_user_domain.model.settings.ListDisplaySettings
import com.fenlerel.areax_user_domain.model.settings.LocalUserSettings
import com.fenlerel.areax_user_domain.model.settings.NotificationSettings
import com.fenlerel.areax_user_domain.model.settings.UserSettings
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider
import com.fenlerel.core_networking.di.NetworkHosts
import com.fenlerel.core_networking.di.SteamNetworkingModule
import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.games_domain.fake
import com.fenlerel.playstation_network_presentation.idleUntil
import com.fenlerel.playstation_network_presentation.psnTestUser
import com.fenlerel.steam_data.di.SteamDataModule
import com.fenlerel.steam_network_domain.di.SteamNetworkDomainModule2
import com.fenlerel.steam_network_presentation.friend.SteamFriendsViewModel
import com.fenlerel.steam_network_presentation.game.SteamGamesViewModel
import com.fenlerel.steam_network_presentation.profile.SteamProfileViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

/** The signed-in user's Steam profile, games and friends, from the replacement server's players. */
@RunWith(RobolectricTestRunner::class)
class SteamScreensTest {
    private val server = ReplacementServer.start(0)
    /**
     * The previous value is saved here and restored in tearDown, so later tests see the original
     * host.
     */
    private val baseUrl = NetworkHosts.steamBaseUrl.also { NetworkHosts.steamBaseUrl = server.baseUrl() + "steam/" }
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AreaXDatabase::class.java)
        .allowMainThreadQueries().build()
    /**
     * Created after the URL override above, since fields initialise top to bottom.
     */
    private val api = SteamNetworkingModule.provideSteamApi()
    private val users = SteamDataModule.provideSteamUserRepository(api, db)
    private val games = SteamDataModule.providesSteamGameRepository(db, api)
    private val friends = SteamDataModule.providesSteamFriendRepository(api, db)
    /**
     * Logs in over the network while the test object is built, so the server and database fields
     * must already exist. A failed login throws here, before any test runs.
     */
    private val steamUser = runBlocking { users.login("76561190000000001").getOrThrow() }
    private val userSettings = UserSettings(DisplaySettings.default("u1"), NotificationSettings.default("u1"), ListDisplaySettings.default("u1"))
    /**
     * Both "steamUser" and "steamUserLive" hand back the player from the login above; "userId"
     * "u1" matches the id passed to each view model.
     */
    private val me = fake<LoggedInUserRepository> { name, _ ->
        when (name) {
            "isDeviceUser" -> true
            "user" -> psnTestUser()
            "userId" -> "u1"
            "settings" -> userSettings
            "steamUser" -> steamUser
            "steamUserLive" -> MutableLiveData(steamUser)
            else -> null
        }
    }
    /**
     * The provider answers only "userRepository", with the same fake, so both routes to the user
     * agree.
     */
    private val provider = fake<UserRepositoryProvider> { name, _ -> if (name == "userRepository") me else null }
    /**
     * Only localUserSettings is answered, with its defaults; this is needed by the games use
     * cases.
     */
    private val settings = fake<SettingsRepository> { name, _ -> if (name == "localUserSettings") LocalUserSettings.default else null }

    @After
    fun tearDown() {
        db.close()
        server.stop()
        NetworkHosts.steamBaseUrl = baseUrl
    }

    @Test
    fun theProfileCountsTheFetchedGamesAndFriends() {
        val viewModel = SteamProfileViewModel(
            SteamNetworkDomainModule2.providesSteamProfileUseCases(friends, games, users, fake()), provider, me, "u1"
        )
        // Waits for both counts together, because checking as soon as one arrives could see the
        // other still unset.
        idleUntil { viewModel.state.gameCount == 2 && viewModel.state.friendCount == 1 }

        assertEquals("lantern_keeper", viewModel.state.username)
        assertEquals(2, viewModel.state.gameCount)
        assertEquals(1, viewModel.state.friendCount)
    }

    @Test
    fun theGamesAreFetchedAndCached() {
        val viewModel = SteamGamesViewModel(SteamNetworkDomainModule2.providesSteamGamesUseCases(games, fake(), settings), provider, me, "u1")
        // A collector is launched so the flow has a subscriber while the test polls its value.
        viewModel.viewModelScope.launch { viewModel.games.collect {} }
        idleUntil { viewModel.games.value.size == 2 }

        // Sorted so the order from the server or cache does not matter.
        assertEquals(listOf("Lantern Market", "Quiet Mountain"), viewModel.games.value.map { it.name }.sorted())
        // Loading has finished once both games are present.
        assertEquals(false, viewModel.state.isLoading)
    }

    @Test
    fun theFriendsAreFetchedWithTheirProfiles() {
        val viewModel = SteamFriendsViewModel(SteamNetworkDomainModule2.providesSteamFriendsUseCases(friends, fake()), provider, me, "u1")
        viewModel.viewModelScope.launch { viewModel.steamFriends.collect {} }
        idleUntil { viewModel.steamFriends.value.isNotEmpty() }

        // Each friend carries the persona name from its fetched profile.
        assertEquals(listOf("harbor_pilot"), viewModel.steamFriends.value.map { it.personaName })
    }
}
