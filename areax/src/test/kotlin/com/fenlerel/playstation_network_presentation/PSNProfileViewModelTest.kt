/*
 * Builds a friend's profile view model over a MockWebServer that answers only the trophyTitles
 * request for account acc2 and returns 404 for every other path. The real PSN networking module,
 * trophy repository and game repository run on an in-memory database. The friend's PSNUser and
 * settings come from a fake ExternalUserRepository, reached through a fake UserRepositoryProvider.
 * Once loading ends, the test checks that the game count and trophy totals are added up over the
 * two returned titles.
 */
package com.fenlerel.playstation_network_presentation

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.areax_user_domain.model.PremiumTier
import com.fenlerel.areax_user_domain.model.settings.DisplaySettings
import com.fenlerel.areax_user_domain.model.settings.ListDisplaySettings
import com.fenlerel.areax_user_domain.model.settings.NotificationSettings
import com.fenlerel.areax_user_domain.model.settings.UserSettings
import com.fenlerel.areax_user_domain.repository.ExternalUserRepository
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider
import com.fenlerel.core_domain.domain.di.CoreDomainModule
import com.fenlerel.core_networking.di.NetworkHosts
import com.fenlerel.core_networking.di.PSNNetworkingModule
import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.games_domain.fake
import com.fenlerel.playstation_network_domain.di.PlaystationNetworkDomainModule2
import com.fenlerel.playstation_network_presentation.profile.PSNProfileViewModel
import com.fenlerel.psn_data.di.PSNDataModule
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

/** A friend's profile: stats are summed from the games the PSN trophy titles API returns. */
@RunWith(RobolectricTestRunner::class)
class PSNProfileViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer().apply { start() }
    /**
     * Keeps the old global host for tearDown and points it at the server root; url("/") gives it a
     * trailing slash.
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
    fun aFriendsProfileSumsTheirGames() {
        // Each pair is one title's earned bronze and platinum, numbered NPWR0 and NPWR1; both
        // titles earn one silver and no gold. Summed: bronze 3+4=7, silver 1+1=2, gold 0 and
        // platinum 1+0=1, which matches the expected totals.
        val earned = listOf(3 to 1, 4 to 0).mapIndexed { i, (bronze, platinum) ->
            """{"npCommunicationId":"NPWR$i","trophyTitleName":"Game $i","trophyTitlePlatform":"PS4","progress":40,
            "definedTrophies":{"bronze":10,"silver":2,"gold":1,"platinum":1},"earnedTrophies":{"bronze":$bronze,"silver":1,"gold":0,"platinum":$platinum}}"""
        }
        // Only a path starting with the acc2 trophyTitles route gets the titles; because
        // startsWith is used, a query string after the route still matches.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path!!.startsWith("/trophy/v1/users/acc2/trophyTitles")) MockResponse()
                    .setBody("""{"totalItemCount":2,"trophyTitles":[${earned.joinToString(",")}]}""")
                else MockResponse().setResponseCode(404)
        }
        // The real API client, with its auth service, token repository and preferences built from
        // the Robolectric application.
        val api = PSNNetworkingModule.providePsnApi(
            PSNNetworkingModule.providePsnAuthService(), PSNNetworkingModule.providePsnAuthTokenRepository(app),
            CoreDomainModule.provideUserPreferences(app), fake()
        )
        // The game repository below takes this same trophy repository.
        val trophies = PSNDataModule.providesTrophyRepository(api, db)
        val useCases = PlaystationNetworkDomainModule2.provideProfileUseCases(
            PSNDataModule.providesPsnGameRepository(api, db, trophies), trophies, fake(), fake(), app
        )
        // acc2 is the account id that the server's path check expects.
        val friend = PSNUser("acc2", "pier_friend", "", 0, "uuid2", false, PSNUserTrophySummary("acc2", 12, 30, 7, 2, 0, 1, 1), emptyList())
        val settings = UserSettings(DisplaySettings.default("u1"), NotificationSettings.default("u1"), ListDisplaySettings.default("u1"))
        // A fake answering by member name; every other member is null.
        val user = fake<ExternalUserRepository> { name, _ ->
            when (name) {
                "psnUser" -> friend
                "settings" -> settings
                "premiumTierLive" -> MutableLiveData(PremiumTier.BASIC)
                else -> null
            }
        }
        // The provider returns the fake friend repository for userRepository; "friend1" is the id
        // passed along with it.
        val viewModel = PSNProfileViewModel(
            useCases, fake<UserRepositoryProvider> { name, _ -> if (name == "userRepository") user else null }, fake(), "friend1"
        )
        // Waits until loading ends, then reads a single state snapshot.
        idleUntil { !viewModel.state.isLoading }

        val state = viewModel.state
        assertEquals(true, state.isLoggedIn)
        assertEquals("pier_friend", state.username)
        // Two games, one for each title in the response.
        assertEquals(2, state.totalGames)
        assertEquals(PSNTrophyTotals(bronze = 7, silver = 2, platinum = 1), state.totals)
        // 12 is also the second value in the friend's trophy summary, and nextLevel is one more
        // than it.
        assertEquals(12, state.currentLevel)
        assertEquals(13, state.nextLevel)
    }
}
