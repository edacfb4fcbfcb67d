/*
 * Drives ConnectionsViewModel with fakes built from the answer lambda. The Xbox test plugs in a
 * real XBN friend repository that reads the people hub from a MockWebServer. The Steam test swaps
 * in answers backed by a LiveData that is set after the view model exists. Each test then idles
 * the main looper in a loop until the expected state appears or a timeout passes, and then checks
 * the friend lists in the state.
 */
package com.fenlerel.connections_presentation

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.areax_user_domain.model.settings.LocalUserSettings
import com.fenlerel.areax_user_domain.model.settings.UserSettings
import com.fenlerel.connections_domain.di.ConnectionsDomainModule
import com.fenlerel.connections_domain.model.ConnectionsServiceType
import com.fenlerel.connections_presentation.connections.ConnectionsEvent
import com.fenlerel.connections_presentation.connections.ConnectionsViewModel
import com.fenlerel.core_domain.data.preferences.UserPreferencesImpl
import com.fenlerel.core_domain.domain.utils.LogoutHandler
import com.fenlerel.core_domain.domain.utils.LogoutReason
import com.fenlerel.core_domain.domain.utils.LogoutServiceType
import com.fenlerel.core_networking.auth.AuthValueType
import com.fenlerel.core_networking.auth.xbn.XBNAuthKeyProvider
import com.fenlerel.core_networking.auth.xbn.XBNAuthTokenRepository
import com.fenlerel.core_networking.di.NetworkHosts
import com.fenlerel.core_networking.di.XBNNetworkingModule
import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.games_domain.fake
import com.fenlerel.playstation_network_domain.di.PlaystationNetworkDomainModule
import com.fenlerel.steam_domain.model.SteamUser
import com.fenlerel.steam_network_domain.di.SteamNetworkDomainModule
import com.fenlerel.xbn_data.di.XBNDataModule
import com.fenlerel.xbn_domain.model.user.XBNUser
import com.fenlerel.xbox_network_domain.di.XboxNetworkDomainModule2
import java.net.InetAddress
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConnectionsViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
    private val db = Room.inMemoryDatabaseBuilder(app, AreaXDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    // Live data for observers, a failed Result for calls, default settings and the signed-in Xbox
    // user.
    private val answer: (String, Array<Any?>) -> Any? = { name, _ ->
        when {
            // when takes the first matching branch, so these exact names are answered before the
            // broader patterns below.
            name == "xbnUser" -> XBNUser("1", "Me", "", 5, 1)
            name == "localUserSettings" -> LocalUserSettings.default
            name == "settings" -> UserSettings("u1")
            name.contains("Live") || name.startsWith("observe") || name.startsWith("presences") -> MutableLiveData<Any?>()
            // A method name containing a hyphen gets a failed Result, and any other unmatched name
            // gets null.
            name.contains("-") -> Result.failure<Any>(Exception())
            else -> null
        }
    }

    @Test
    fun xboxTabListsFriendsByPresenceAndFiltersThemBySearch() {
        // The server returns one Online person and two Offline ones, in the order zed, amy, Bob.
        server.enqueue(MockResponse().setBody("""{"people":[
            {"xuid":"2","gamertag":"zed","displayPicRaw":"p2","gamerScore":10,"presenceState":"Offline"},
            {"xuid":"3","gamertag":"amy","displayPicRaw":"p3","gamerScore":20,"presenceState":"Online"},
            {"xuid":"4","gamertag":"Bob","displayPicRaw":"p4","gamerScore":30,"presenceState":"Offline"}]}"""))
        // Set before friendRepository() builds the people-hub API; this value is not restored
        // after the test.
        NetworkHosts.xbnPeopleHubBaseUrl = "http://127.0.0.1:${server.port}/"
        val friends = friendRepository()
        val viewModel = ConnectionsViewModel(
            fake(answer), fake(answer),
            ConnectionsDomainModule.provideConnectionsUseCases(
                fake(answer), fake(answer), fake(answer), friends, fake(answer), fake(answer), fake(answer),
                fake(answer), fake(answer), fake(answer)
            ),
            PlaystationNetworkDomainModule.provideFriendsUseCases(fake(answer), fake(answer), fake(answer)),
            XboxNetworkDomainModule2.provideXbnFriendsUseCases(friends, fake(answer), fake(answer)),
            SteamNetworkDomainModule.providesSteamFriendsUseCases(fake(answer), fake(answer)),
            fake(answer)
        )
        // Selecting the Xbox tab starts the friends load that reads the enqueued response.
        viewModel.onEvent(ConnectionsEvent.OnServiceSelected(ConnectionsServiceType.XBN))
        val start = System.currentTimeMillis()
        // Idling the looper runs posted work, and the short sleep gives background threads time;
        // the loop stops at two offline friends or after 5 seconds.
        while (viewModel.state.offlineXbnFriends.size < 2 && System.currentTimeMillis() - start < 5000) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(listOf("amy"), viewModel.state.onlineXbnFriends.map { it.name })
        // Offline friends come out as Bob then zed, not in the server's order.
        assertEquals(listOf("Bob", "zed"), viewModel.state.offlineXbnFriends.map { it.name })

        // The filter applies at once, with no looper idling: only Bob contains "B".
        viewModel.onSearchTextChanged("B")
        assertEquals(emptyList<String>(), viewModel.state.onlineXbnFriends.map { it.name })
        assertEquals(listOf("Bob"), viewModel.state.offlineXbnFriends.map { it.name })
    }

    @Test
    fun steamFriendsShowAfterSteamLoginWhileScreenIsOpen() {
        // steamAnswer reads this variable on every call, so setting it later changes what
        // "steamUser" returns.
        var steamUser: SteamUser? = null
        val steamUserLive = MutableLiveData<SteamUser?>()
        val steamAnswer: (String, Array<Any?>) -> Any? = { name, args ->
            when (name) {
                "xbnUser" -> null
                "steamUser" -> steamUser
                "steamUserLive" -> steamUserLive
                "friendsLive" -> MutableLiveData(listOf(SteamUser("2", "Pal")))
                else -> answer(name, args)
            }
        }
        val viewModel = ConnectionsViewModel(
            fake(answer), fake(answer),
            ConnectionsDomainModule.provideConnectionsUseCases(
                fake(answer), fake(answer), fake(answer), fake(answer), fake(answer), fake(answer), fake(answer),
                fake(answer), fake(answer), fake(answer)
            ),
            PlaystationNetworkDomainModule.provideFriendsUseCases(fake(answer), fake(answer), fake(answer)),
            XboxNetworkDomainModule2.provideXbnFriendsUseCases(fake(answer), fake(answer), fake(answer)),
            SteamNetworkDomainModule.providesSteamFriendsUseCases(fake(steamAnswer), fake(answer)),
            fake(steamAnswer)
        )

        // The user is set and then posted, as a login would do while the screen is open.
        steamUser = SteamUser("1", "Me")
        steamUserLive.value = steamUser
        val start = System.currentTimeMillis()
        // Polls for up to 2 seconds until the Steam friend appears.
        while (viewModel.state.steamFriends.isEmpty() && System.currentTimeMillis() - start < 2000) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(listOf("Pal"), viewModel.state.steamFriends.map { it.personaName })
    }

    private fun friendRepository() = with(XBNNetworkingModule) {
        // A separate "test" preferences file backs the XBN APIs.
        val preferences = UserPreferencesImpl(app.getSharedPreferences("test", Context.MODE_PRIVATE))
        val tokens = XBNAuthTokenRepository(app, XBNAuthKeyProvider())
        // A saved token gives the people-hub API an auth value without running the login flow.
        tokens.saveToken("jwt-1", AuthValueType.AUTH)
        val logoutHandler = object : LogoutHandler {
            override fun setUiHandler(handler: () -> Unit) {}
            override fun logout(type: LogoutServiceType, reason: LogoutReason) {}
        }
        // The authenticator is built from the module's login, user-auth and XSTS APIs, and the
        // people-hub API below uses it together with the saved tokens.
        val authenticator = provideXbnAuthenticator(
            providesXbnLoginApi(), providesXbnUserAuthApi(), providesXbnXstsAuthApi(preferences), tokens, logoutHandler
        )
        XBNDataModule.provideXbnFriendRepository(db, providesXbnPeopleHubApi(tokens, authenticator, preferences))
    }
}
