/*
 * Checks that the games screen for a friend fetches that friend's trophy titles from the PSN API
 * and caches them through the user's repository. It also checks that the header sums the earned
 * trophies across those games. A MockWebServer dispatcher serves the trophy titles for "acc2" and
 * answers 404 to every other path. The friend, the cache call and the settings come from fakes.
 * The global PSN host is swapped in at construction and restored in `tearDown`.
 */
package com.fenlerel.playstation_network_presentation

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.areax_user_domain.model.settings.DisplaySettings
import com.fenlerel.areax_user_domain.model.settings.ListDisplaySettings
import com.fenlerel.areax_user_domain.model.settings.LocalUserSettings
import com.fenlerel.areax_user_domain.model.settings.NotificationSettings
import com.fenlerel.areax_user_domain.model.settings.UserSettings
import com.fenlerel.areax_user_domain.repository.ExternalUserRepository
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider
import com.fenlerel.core_domain.domain.di.CoreDomainModule
import com.fenlerel.core_networking.di.NetworkHosts
import com.fenlerel.core_networking.di.PSNNetworkingModule
import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.games_domain.fake
import com.fenlerel.playstation_network_domain.di.PlaystationNetworkDomainModule2
import com.fenlerel.playstation_network_presentation.game.PSNGamesViewModel
import com.fenlerel.psn_data.di.PSNDataModule
import com.fenlerel.psn_domain.model.game.PSNGame
import com.fenlerel.psn_domain.model.game.PSNTrophyTotals
import com.fenlerel.psn_domain.model.user.PSNUser
import com.fenlerel.psn_domain.model.user.PSNUserTrophySummary
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A friend's games come from the PSN trophy titles API; the header sums their earned trophies. */
@RunWith(RobolectricTestRunner::class)
class PSNGamesViewModelTest {
    /**
     * Room, the networking module and the user preferences all take their context from this
     * application.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer().apply { start() }
    /**
     * The old host is kept through `also` and put back in `tearDown`, because `NetworkHosts` is
     * shared by every test.
     */
    private val baseUrl = NetworkHosts.psnBaseUrl.also { NetworkHosts.psnBaseUrl = server.url("/").toString() }
    private val db = Room.inMemoryDatabaseBuilder(app, AreaXDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
        NetworkHosts.psnBaseUrl = baseUrl
    }

    /**
     * Builds one title's JSON: each title defines 10 bronze and 1 platinum trophy, and only the
     * earned bronze and platinum counts vary.
     */
    private fun title(id: String, bronze: Int, platinum: Int) = """{"npCommunicationId":"$id","trophyTitleName":"Game $id",
        "trophyTitlePlatform":"PS5","progress":50,"definedTrophies":{"bronze":10,"silver":0,"gold":0,"platinum":1},
        "earnedTrophies":{"bronze":$bronze,"silver":0,"gold":0,"platinum":$platinum}}"""

    @Test
    fun aFriendsGamesAreFetchedCachedAndTotalled() {
        // Only the path for account "acc2", the friend's id below, gets titles; any other request
        // gets 404.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path!!.startsWith("/trophy/v1/users/acc2/trophyTitles")) MockResponse()
                    .setBody("""{"totalItemCount":2,"trophyTitles":[${title("NPWR1", 3, 1)},${title("NPWR2", 4, 0)}]}""")
                else MockResponse().setResponseCode(404)
        }
        val api = PSNNetworkingModule.providePsnApi(
            PSNNetworkingModule.providePsnAuthService(), PSNNetworkingModule.providePsnAuthTokenRepository(app),
            CoreDomainModule.provideUserPreferences(app), fake()
        )
        // The game repository is built on the trophy repository with the same API and database,
        // and the settings fake answers only `localUserSettings`.
        val useCases = PlaystationNetworkDomainModule2.provideGameUseCases(
            PSNDataModule.providesPsnGameRepository(api, db, PSNDataModule.providesTrophyRepository(api, db)),
            fake<SettingsRepository> { name, _ -> if (name == "localUserSettings") LocalUserSettings.default else null },
            fake(), fake(), app
        )
        // The account id "acc2" matches the path the dispatcher serves.
        val friend = PSNUser("acc2", "pier_friend", "", 0, "uuid2", false, PSNUserTrophySummary("acc2", 1, 0, 0, 0, 0, 0, 0), emptyList())
        val cached = mutableListOf<PSNGame>()
        // Records the list passed to `cachePsnGames` and returns `Unit`; the test waits on this
        // list.
        val user = fake<ExternalUserRepository> { name, args ->
            when (name) {
                "psnUser" -> friend
                "cachePsnGames" -> { @Suppress("UNCHECKED_CAST") cached += args[0] as List<PSNGame>; Unit }
                else -> null
            }
        }
        val settings = UserSettings(DisplaySettings.default("u1"), NotificationSettings.default("u1"), ListDisplaySettings.default("u1"))
        // The provider's fake returns the same repository for any `userRepository` call, whatever
        // the id passed.
        val viewModel = PSNGamesViewModel(
            useCases, fake(),
            fake<UserRepositoryProvider> { name, _ -> if (name == "userRepository") user else null },
            fake<LoggedInUserRepository> { name, _ -> if (name == "settings") settings else null },
            "friend1"
        )
        // Waits for the cache call, which the test takes as the sign that the fetch has finished.
        idleUntil { cached.isNotEmpty() }

        assertEquals(listOf("NPWR1", "NPWR2"), cached.map { it.id })
        // Bronze is 3 + 4 = 7 and platinum is 1 + 0 = 1, and the other grades stay at their
        // defaults.
        assertEquals(PSNTrophyTotals(bronze = 7, platinum = 1), viewModel.headerState.totals)
        assertEquals("pier_friend", viewModel.headerState.username)
        assertEquals(false, viewModel.state.isLoading)
    }
}
