/*
 * Drives a game's trophies view model over a MockWebServer that serves two routes for game NPWR1:
 * the title's trophy list and account acc1's progress on it, with 404 for anything else.
 * loadedState() builds the real PSN API, a trophy repository on an in-memory database and the view
 * model, then waits until the trophies have loaded. The overload that takes dates first installs a
 * dispatcher whose bodies it generates. The tests check totals per grade, earned totals and the
 * points of the progress-over-time chart.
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
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.areax_user_domain.repository.UserRepository
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider
import com.fenlerel.core_domain.domain.di.CoreDomainModule
import com.fenlerel.core_networking.di.NetworkHosts
import com.fenlerel.core_networking.di.PSNNetworkingModule
import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.games_domain.fake
import com.fenlerel.playstation_network_domain.di.PlaystationNetworkDomainModule2
import com.fenlerel.playstation_network_presentation.trophy.PSNTrophiesState
import com.fenlerel.playstation_network_presentation.trophy.PSNTrophiesViewModel
import com.fenlerel.psn_data.di.PSNDataModule
import com.fenlerel.psn_domain.model.game.PSNGame
import com.fenlerel.psn_domain.model.game.PSNGameUserProgress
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

/** A game's trophies come from the PSN trophy API and are summed per grade for the header. */
@RunWith(RobolectricTestRunner::class)
class PSNTrophiesViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer().apply { start() }
    /**
     * Saves the shared host for tearDown before pointing it at this server.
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
     * JSON for one trophy definition that is not hidden, named T followed by its id.
     */
    private fun trophy(id: Int, type: String) =
        """{"trophyId":$id,"trophyHidden":false,"trophyType":"$type","trophyName":"T$id","trophyDetail":"","trophyIconUrl":"","trophyGroupId":"default"}"""

    @Test
    fun trophiesLoadWithTheirTotalsAndEarnedTotals() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                // The definitions are a platinum and two bronzes, so totals are bronze 2 and
                // platinum 1, and totalTrophies is 3.
                request.path!!.startsWith("/trophy/v1/npCommunicationIds/NPWR1/trophyGroups/all/trophies") -> MockResponse()
                    .setBody("""{"hasTrophyGroups":false,"trophies":[${trophy(0, "platinum")},${trophy(1, "bronze")},${trophy(2, "bronze")}]}""")
                // This path starts with the users route, so the definitions check above never
                // catches it; only bronze 1 is earned, which gives earnedTotals of one bronze.
                request.path!!.startsWith("/trophy/v1/users/acc1/npCommunicationIds/NPWR1/trophyGroups/all/trophies") -> MockResponse()
                    .setBody("""{"hasTrophyGroups":false,"trophies":[{"trophyId":0,"trophyType":"platinum","earned":false,"trophyEarnedRate":2.5},
                        {"trophyId":1,"trophyType":"bronze","earned":true,"earnedDateTime":"2024-01-02T10:00:00Z","trophyEarnedRate":50.0},
                        {"trophyId":2,"trophyType":"bronze","earned":false,"trophyEarnedRate":40.0}]}""")
                else -> MockResponse().setResponseCode(404)
            }
        }
        val state = loadedState()
        assertEquals(PSNTrophyTotals(bronze = 2, platinum = 1), state.totals)
        assertEquals(PSNTrophyTotals(bronze = 1), state.earnedTotals)
        assertEquals(3, state.totalTrophies)
        assertEquals(null, state.errorAlert)
        assertEquals(false, state.isLoading)
    }

    @Test
    fun trophiesEarnedOverMoreThanFourDaysGiveOnePointPerDayWithTheCountEarnedByItsEnd() {
        // Four earned times between 1 and 7 January 2024, two of them on the first day.
        val state = loadedState(
            listOf("2024-01-01T10:00:00Z", "2024-01-01T12:00:00Z", "2024-01-03T10:00:00Z", "2024-01-07T10:00:00Z")
        )

        // Points in epoch seconds: 1704103200 is 1 January 10:00 UTC with 2 earned by the end of
        // that day, 1704276000 is 3 January 10:00 with 3, and 1704621600 is 7 January 10:00 with
        // 4. Each point carries the time of that day's first trophy, days with none (2 January and
        // 4 to 6 January) get no point, and the unearned trophy never counts.
        assertEquals(listOf(Pair(1704103200L, 2L), Pair(1704276000L, 3L), Pair(1704621600L, 4L)),
            state.progressOverTimeChartData)
    }

    /** Loads game NPWR1 with one earned bronze per date given, then one unearned bronze. */
    private fun loadedState(earnedDates: List<String>): PSNTrophiesState {
        // An inclusive range, so there is one id per date plus one more for the unearned trophy;
        // four dates give ids 0 to 4.
        val ids = 0..earnedDates.size
        // Each date becomes an earned bronze whose id is its index in the list.
        val earned = earnedDates.mapIndexed { id, date ->
            """{"trophyId":$id,"trophyType":"bronze","earned":true,"earnedDateTime":"$date","trophyEarnedRate":50.0}"""
        }
        // The last id, equal to the number of dates, is the unearned one.
        val progress = earned + """{"trophyId":${earnedDates.size},"trophyType":"bronze","earned":false,"trophyEarnedRate":40.0}"""
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                // Every id gets a bronze definition, so definitions and progress cover the same
                // ids.
                request.path!!.startsWith("/trophy/v1/npCommunicationIds/NPWR1/trophyGroups/all/trophies") -> MockResponse()
                    .setBody("""{"hasTrophyGroups":false,"trophies":[${ids.joinToString(",") { trophy(it, "bronze") }}]}""")
                request.path!!.startsWith("/trophy/v1/users/acc1/npCommunicationIds/NPWR1/trophyGroups/all/trophies") -> MockResponse()
                    .setBody("""{"hasTrophyGroups":false,"trophies":[${progress.joinToString(",")}]}""")
                else -> MockResponse().setResponseCode(404)
            }
        }
        return loadedState()
    }

    /** Loads game NPWR1 from the trophies the server's dispatcher answers. */
    private fun loadedState(): PSNTrophiesState {
        // A new API client on each call, reaching this class's server through the swapped host.
        val api = PSNNetworkingModule.providePsnApi(
            PSNNetworkingModule.providePsnAuthService(), PSNNetworkingModule.providePsnAuthTokenRepository(app),
            CoreDomainModule.provideUserPreferences(app), fake()
        )
        val useCases = PlaystationNetworkDomainModule2.provideTrophyUseCases(
            PSNDataModule.providesTrophyRepository(api, db),
            fake<SettingsRepository> { name, _ -> if (name == "localUserSettings") LocalUserSettings.default else null },
            fake()
        )
        // acc1 is the account that the progress route in the dispatchers expects.
        val psnUser = PSNUser("acc1", "harbor_fan", "", 0, "uuid1", false,
            PSNUserTrophySummary("acc1", 1, 0, 1, 0, 0, 0, 0), emptyList())
        // The user fake is a device user whose PSN user is psnUser; other members are null.
        val user = fake<UserRepository> { name, _ -> when (name) { "isDeviceUser" -> true; "psnUser" -> psnUser; else -> null } }
        val settings = UserSettings(DisplaySettings.default("u1"), NotificationSettings.default("u1"), ListDisplaySettings.default("u1"))
        // The game carries empty totals and zero progress, so any totals in state must come from
        // the trophies the server returns.
        val game = PSNGame("NPWR1", false, null, "Harbor", Platform.PS5, null, null, PSNTrophyTotals(),
            PSNGameUserProgress("NPWR1", "acc1", 0, 0, 0, 0, 0))

        val viewModel = PSNTrophiesViewModel(
            useCases, fake(), fake(),
            fake<UserRepositoryProvider> { name, _ -> if (name == "userRepository") user else null },
            fake<LoggedInUserRepository> { name, _ -> if (name == "settings") settings else null },
            game, null, "u1"
        )
        // Both conditions must hold, so a state that has stopped loading but has no trophies yet
        // keeps the wait going.
        idleUntil { !viewModel.state.isLoading && viewModel.state.trophies.isNotEmpty() }
        return viewModel.state
    }
}
