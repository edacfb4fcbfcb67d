/*
 * Runs the signed-in user's platinum list, layout editor, screenshot grid and trophy cabinet view
 * models under Robolectric against a real in-memory Room database. Building the test object starts
 * a local replacement server and points the global PSN host URLs at it, keeping the old values.
 * setUp then caches an account through that server and builds the trophy and game repositories
 * that every test reads from, and tearDown undoes the setup. Settings and the logged-in user are
 * fakes whose lambdas answer by member name, and each test uses idleUntil to wait for asynchronous
 * state before it asserts.
 */
package com.fenlerel.playstation_network_presentation

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.areax_user_domain.model.settings.DisplaySettings
import com.fenlerel.areax_user_domain.model.settings.ListDisplaySettings
import com.fenlerel.areax_user_domain.model.settings.LocalUserSettings
import com.fenlerel.areax_user_domain.model.settings.NotificationSettings
import com.fenlerel.areax_user_domain.model.settings.UserSettings
import com.fenlerel.areax_user_domain.model.settings.platinum.PSNPlatinumsListLayoutConfig
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.core_networking.di.NetworkHosts
import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.games_domain.fake
import com.fenlerel.playstation_network_domain.di.PlaystationNetworkDomainModule
import com.fenlerel.playstation_network_domain.di.PlaystationNetworkDomainModule2
import com.fenlerel.playstation_network_domain.use_case.trophy_cabinet.PSNTrophyFormattedData
import com.fenlerel.playstation_network_presentation.platinum.edit.PSNEditPlatinumsEvent
import com.fenlerel.playstation_network_presentation.platinum.edit.PSNEditPlatinumsViewModel
import com.fenlerel.playstation_network_presentation.platinum.list.PSNPlatinumEvent
import com.fenlerel.playstation_network_presentation.platinum.list.PSNPlatinumsViewModel
import com.fenlerel.playstation_network_presentation.platinum.screenshot.PSNPlatinumScreenshotViewModel
import com.fenlerel.playstation_network_presentation.trophy_cabinet.PSNTrophyCabinetViewModel
import com.fenlerel.psn_data.di.PSNDataModule
import com.fenlerel.psn_domain.model.user.PSNUser
import com.fenlerel.psn_domain.model.user.PSNUserTrophySummary
import com.fenlerel.psn_domain.repository.PSNGameRepository
import com.fenlerel.psn_domain.repository.PSNTrophyRepository
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ReplacementServer
import java.io.IOException
import java.io.OutputStream

/** The signed-in user's platinums (list, edit, screenshot) and trophy cabinet, from the trophies a sign-in cached. */
@RunWith(RobolectricTestRunner::class)
class PSNPlatinumsAndCabinetTest {
    /**
     * Declared first because the host fields below read its base URL while the object is being
     * built; it is stopped in tearDown.
     */
    private val server = ReplacementServer.start(0)
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * also returns the previous global value, which is kept here for tearDown, while the block
     * points the shared auth host at the server's "psn-auth/" path; without the restore, later
     * test classes would keep this server's address.
     */
    private val authBaseUrl = NetworkHosts.psnAuthBaseUrl.also { NetworkHosts.psnAuthBaseUrl = server.baseUrl() + "psn-auth/" }
    /**
     * Same swap for the main PSN host, on the server's "psn/" path.
     */
    private val baseUrl = NetworkHosts.psnBaseUrl.also { NetworkHosts.psnBaseUrl = server.baseUrl() + "psn/" }
    /**
     * allowMainThreadQueries stops Room from rejecting queries that run on the Robolectric main
     * thread; the database lives only until tearDown closes it.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, AreaXDatabase::class.java).allowMainThreadQueries().build()
    /**
     * The portrait platinum layout has showRarity switched on, and the list test expects it in
     * state both before and after the PSN sign-out.
     */
    private val userSettings = UserSettings(DisplaySettings.default("u1"), NotificationSettings.default("u1"),
        ListDisplaySettings.default("u1").copy(psnPlatinumListLayoutPortrait = PSNPlatinumsListLayoutConfig().copy(showRarity = true)))
    /**
     * Starts as a signed-in PSN user; the list test sets it to null to act as a sign-out, and
     * JUnit builds a new test object for each test, so no other test sees that change.
     */
    private val psnUserLive = MutableLiveData<PSNUser?>(
        PSNUser("acc1", "harbor_fan", "", 0, "uuid1", false, PSNUserTrophySummary("acc1", 311, 42, 250, 64, 21, 3, 4), emptyList())
    )
    /**
     * Answers by member name: a device user, the settings above, the helper's test user and the
     * live PSN user; any other member gets null.
     */
    private val me = fake<LoggedInUserRepository> { name, _ ->
        when (name) {
            "isDeviceUser" -> true
            "settings" -> userSettings
            "user" -> psnTestUser()
            "psnUserLive" -> psnUserLive
            else -> null
        }
    }
    /**
     * Every layout config handed to the settings update is appended here, so the edit test can use
     * single() to check that exactly one save happened.
     */
    private val saved = mutableListOf<PSNPlatinumsListLayoutConfig>()
    /**
     * Gives default local settings, no stored platinum layout (a null LiveData value) and the
     * shared user settings; any other member gets null unless it is the layout update.
     */
    private val settings = fake<SettingsRepository> { name, args ->
        when (name) {
            "localUserSettings" -> LocalUserSettings.default
            "psnPlatinumLayoutConfigLive" -> MutableLiveData<PSNPlatinumsListLayoutConfig?>(null)
            "getSettings" -> userSettings
            // A function returning Result is named with a suffix.
            else -> if (name.startsWith("updatePsnPlatinumsListDisplaySettings")) {
                // The fourth argument is taken as the config; if the update's parameters change
                // order, this cast throws a ClassCastException instead of recording the config.
                saved += args[3] as PSNPlatinumsListLayoutConfig
                // A successful Result lets the save complete, so the edit test can expect
                // UIEvent.Success.
                Result.success("")
            } else null
        }
    }
    /**
     * lateinit because both repositories need the API that setUp gets from cachePsnAccount.
     */
    private lateinit var trophies: PSNTrophyRepository
    private lateinit var games: PSNGameRepository

    /**
     * Runs before each test; runBlocking keeps the test from starting until the account is cached.
     */
    @Before
    fun setUp() = runBlocking {
        // Signs in against the replacement server and stores the account's data in db, returning
        // the API that both repositories share.
        val api = cachePsnAccount(server, app, db)
        trophies = PSNDataModule.providesTrophyRepository(api, db)
        // Built after trophies because the game repository takes the trophy repository as an
        // argument.
        games = PSNDataModule.providesPsnGameRepository(api, db, trophies)
    }

    /**
     * Closes WorkManager before the database, then stops the server and puts both global hosts
     * back to the values saved at construction.
     */
    @After
    fun tearDown() {
        closeWorkManager()
        db.close()
        server.stop()
        NetworkHosts.psnAuthBaseUrl = authBaseUrl
        NetworkHosts.psnBaseUrl = baseUrl
    }

    @Test
    fun theListShowsEachPlatinumEarnedUntilPsnIsSignedOut() {
        // The platinum repository reads the same in-memory database that setUp filled.
        val useCases = PlaystationNetworkDomainModule2.providePlatinumsUseCases(
            PSNDataModule.providesPsnPlatinumRepository(db), settings, games, fake(), app
        )
        // The provider fake returns me for userRepository, so the view model sees the same user as
        // the logged-in repository; "u1" matches the settings' user id.
        val viewModel = PSNPlatinumsViewModel(useCases, fake(), fake { name, _ -> if (name == "userRepository") me else null }, me, "u1")
        // Items load asynchronously; waiting for a non-empty list keeps the asserts from reading
        // the initial empty state.
        idleUntil { viewModel.state.items.isNotEmpty() }

        assertEquals(listOf("Tidewater Saga"), viewModel.state.items.map { it.name })
        assertEquals(false, viewModel.state.isLoading)
        assertEquals(true, viewModel.state.showRarity)

        // Signing out of PSN closes the filter sheet; the saved layout stays.
        viewModel.onEvent(PSNPlatinumEvent.OnAction(ListActionType.FILTER))
        // A null PSN user on the live value is what the view model is expected to treat as signed
        // out.
        psnUserLive.value = null
        // Waits for the live-data change to reach state before the sheet and layout are checked.
        idleUntil { !viewModel.state.isLoggedIn }
        assertEquals(false, viewModel.state.isLoggedIn)
        assertEquals(false, viewModel.state.isSortFilterSheetOpen)
        assertEquals(true, viewModel.state.showRarity)
    }

    @Test
    fun anEditedLayoutIsSaved() {
        val useCases = PlaystationNetworkDomainModule.provideEditPlatinumsUseCases(
            PSNDataModule.providesPsnPlatinumRepository(db), games, settings, me, fake(), app
        )
        val viewModel = PSNEditPlatinumsViewModel(useCases, me)
        // Waits for the preview to fill before any edits are sent.
        idleUntil { viewModel.state.items.isNotEmpty() }
        var event: UIEvent? = null
        // The collector starts before the save so the first UI event is not missed; first() ends
        // the coroutine after that one event.
        viewModel.viewModelScope.launch { event = viewModel.uiEvent.first() }

        // Hides the option at index 5; the saved config is then expected to have showRarity false.
        viewModel.onEvent(PSNEditPlatinumsEvent.OnShowHide(5, false))
        viewModel.onEvent(PSNEditPlatinumsEvent.OnNumberOfColumnsSelected(4))
        // Saving calls the settings fake's update, which records the config in saved and returns
        // success.
        viewModel.onEvent(PSNEditPlatinumsEvent.OnSaveConfig)
        idleUntil { event != null }

        // One platinum fills the eight places of the preview.
        assertEquals(List(8) { "Tidewater Saga" }, viewModel.state.items.map { it.name })
        assertEquals(UIEvent.Success, event)
        // single() fails on zero saves or on several, so this also checks that the config was
        // saved exactly once.
        assertEquals(false, saved.single().showRarity)
        assertEquals(4, saved.single().numberOfColumns)
    }

    /** The screenshot screen's view model once the platinums are loaded. */
    private fun loadedScreenshotViewModel(): PSNPlatinumScreenshotViewModel {
        val useCases = PlaystationNetworkDomainModule.providePlatinumScreenshotUseCases(
            PSNDataModule.providesPsnPlatinumRepository(db), settings, games, app, fake()
        )
        val viewModel = PSNPlatinumScreenshotViewModel(me, useCases)
        idleUntil { viewModel.getState().items.isNotEmpty() }
        return viewModel
    }

    @Test
    fun theScreenshotGridHoldsThePlatinumsAndIsSaved() {
        val viewModel = loadedScreenshotViewModel()
        var event: UIEvent? = null
        // The collector is launched before saving so the Success event is caught.
        viewModel.viewModelScope.launch { event = viewModel.uiEvent.first() }

        // A blank 20 by 20 ARGB bitmap is enough, because the test checks only that the save
        // reports success.
        viewModel.saveImage(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).asImageBitmap(), app)
        idleUntil { event != null }

        assertEquals(listOf("Tidewater Saga"), viewModel.getState().items.map { it.name })
        // Two columns, with no column change made in this test.
        assertEquals(2, viewModel.getState().numberOfColumns)
        assertEquals(UIEvent.Success, event)
    }

    @Test
    fun aScreenshotThatCouldNotBeWrittenIsNotReportedAsSaved() {
        val viewModel = loadedScreenshotViewModel()
        var event: UIEvent? = null
        viewModel.viewModelScope.launch { event = viewModel.uiEvent.first() }
        // The gallery is full: writing the PNG fails.
        val full = object : OutputStream() {
            override fun write(b: Int) = throw IOException("No space left on device")
        }
        // Robolectric's shadow content resolver hands out this stream when that media URI is
        // opened for writing, which is the entry the save is expected to create.
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("content://media/external/images/media/1"), full)

        // runCatching captures the exception so the test can still wait for a stray event before
        // it asserts.
        val failure = runCatching {
            viewModel.saveImage(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).asImageBitmap(), app)
        }.exceptionOrNull()
        // Waits with a bound of 1000 because no event should come.
        idleUntil(1000) { event != null }

        // Also false when nothing was thrown, since a null failure is not an IOException.
        assertEquals(true, failure is IOException)
        // A failed write must not emit Success.
        assertEquals(null, event)
    }

    @Test
    fun theCabinetPagesEveryEarnedTrophy() {
        val viewModel = PSNTrophyCabinetViewModel(
            PlaystationNetworkDomainModule.provideTrophyCabinetUseCases(settings, fake(), fake()), trophies, fake(), me
        )
        // Only the loaded snapshot matters, so page events are ignored.
        val presenter = object : PagingDataPresenter<PSNTrophyFormattedData>() {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<PSNTrophyFormattedData>) = Unit
        }
        // collectLatest drops an earlier PagingData when a new one arrives, so the presenter
        // always follows the latest one.
        viewModel.viewModelScope.launch { viewModel.trophies.collectLatest { presenter.collectFrom(it) } }
        // Waits for at least six items, the number of trophy names expected below.
        idleUntil { presenter.snapshot().items.size >= 6 }

        // The names are sorted before comparing, so the paging order does not matter; sortedBy
        // would place any null name first.
        assertEquals(listOf("Depth Charter", "First Light", "First Wave", "Master of Tides", "Second Wave", "Storm Rider"),
            presenter.snapshot().items.map { it.trophy?.trophyName }.sortedBy { it })
    }
}
