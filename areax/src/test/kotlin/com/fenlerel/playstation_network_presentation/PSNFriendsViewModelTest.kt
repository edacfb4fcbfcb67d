/*
 * Checks that the friends screen loads the signed-in player's friends from the PSN API. The friend
 * ids come from the friends endpoint and their names from the profiles endpoint, and the results
 * go through a real friend repository over an in-memory Room database. A MockWebServer dispatcher
 * answers those two paths and returns 404 for anything else. The global PSN host is pointed at
 * that server for the test and restored in `tearDown`.
 */
package com.fenlerel.playstation_network_presentation

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.areax_user_domain.model.settings.LocalUserSettings
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.core_domain.domain.di.CoreDomainModule
import com.fenlerel.core_networking.di.NetworkHosts
import com.fenlerel.core_networking.di.PSNNetworkingModule
import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.games_domain.fake
import com.fenlerel.playstation_network_domain.di.PlaystationNetworkDomainModule
import com.fenlerel.playstation_network_presentation.friend.PSNFriendsViewModel
import com.fenlerel.psn_data.di.PSNDataModule
import com.fenlerel.psn_domain.model.user.PSNUser
import com.fenlerel.psn_domain.model.user.PSNUserTrophySummary
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The signed-in player's friends come from the PSN friends and profiles APIs, sorted by name. */
@RunWith(RobolectricTestRunner::class)
class PSNFriendsViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer().apply { start() }
    /**
     * `also` keeps the old host for `tearDown` before pointing every PSN request at the mock
     * server.
     */
    private val baseUrl = NetworkHosts.psnBaseUrl.also { NetworkHosts.psnBaseUrl = server.url("/").toString() }
    private val db = Room.inMemoryDatabaseBuilder(app, AreaXDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
        NetworkHosts.psnBaseUrl = baseUrl
    }

    @Test
    fun friendsAreFetchedStoredAndListedByName() {
        // A dispatcher is used instead of queued replies, so the answer depends on the path, not
        // on the order of requests.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                // The path holds "acc1", the account id of the `me` user below, so the friends of
                // that player are served.
                request.path!!.startsWith("/userProfile/v1/internal/users/acc1/friends") ->
                    MockResponse().setBody("""{"friends":["acc3","acc4"],"totalItemCount":2}""")
                // The profiles come back with zed_runner first; the test expects the listing to
                // put Anchor_Mae first, by name.
                request.path!!.startsWith("/userProfile/v1/internal/users/profiles") -> MockResponse().setBody(
                    """{"profiles":[{"onlineId":"zed_runner","aboutMe":"","isPlus":true,"avatars":[]},
                        {"onlineId":"Anchor_Mae","aboutMe":"","isPlus":false,"avatars":[]}]}""")
                else -> MockResponse().setResponseCode(404)
            }
        }
        // Builds the real PSN API from the networking module, with the auth service, token
        // repository and user preferences taken from the application context.
        val api = PSNNetworkingModule.providePsnApi(
            PSNNetworkingModule.providePsnAuthService(), PSNNetworkingModule.providePsnAuthTokenRepository(app),
            CoreDomainModule.provideUserPreferences(app), fake()
        )
        // The settings fake answers only `localUserSettings`, with the defaults; any other member
        // gets null.
        val useCases = PlaystationNetworkDomainModule.provideFriendsUseCases(
            PSNDataModule.providesPsnFriendRepository(api, db), fake(),
            fake<SettingsRepository> { name, _ -> if (name == "localUserSettings") LocalUserSettings.default else null }
        )
        val me = PSNUser("acc1", "harbor_fan", "", 2, "uuid1", false, PSNUserTrophySummary("acc1", 1, 0, 0, 0, 0, 0, 0), emptyList())
        // `isDeviceUser` is true and `psnUserLive` holds `me`; the test expects the state to show
        // the player as logged in.
        val loggedIn = fake<LoggedInUserRepository> { name, _ ->
            when (name) { "psnUser" -> me; "isDeviceUser" -> true; "psnUserLive" -> MutableLiveData(me); else -> null }
        }
        val viewModel = PSNFriendsViewModel(useCases, fake(), loggedIn)
        val offline = mutableListOf<List<String>>()
        // Each emission's names are recorded, so the wait can look at the most recent list only.
        viewModel.viewModelScope.launch { viewModel.offlineFriends.collect { list -> offline += list.map { it.name } } }
        // Waits until the latest list has both friends, and not just until the first emission
        // arrives.
        idleUntil { offline.last().size == 2 }

        assertEquals(listOf("Anchor_Mae", "zed_runner"), offline.last())
        assertEquals(true, viewModel.state.isLoggedIn)
    }
}
