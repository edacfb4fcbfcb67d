/*
 * Drives each settings screen's view model with real use cases and repositories and an AreaX API
 * pointed at a ReplacementServer, then checks what reached the server or the local settings. A
 * fake logged-in user hands every view model the same UserSettings. For display-setting updates,
 * it saves through the settings repository, so the server's copy reflects what the view model
 * chose. Work launched in viewModelScope runs on Robolectric's main looper, which until drains
 * while it polls. events collects a view model's UI events so a test can wait for the
 * save-finished signal, and stored reads the server's copy for u1. Most checks look for JSON
 * fragments in user-display-settings or user-notification-settings.
 */
package com.fenlerel.settings_presentation

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_data.di.AreaXUserDataModule
import com.fenlerel.areax_user_domain.model.collection.CollectionSortType
import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.areax_user_domain.model.settings.DisplaySettings
import com.fenlerel.areax_user_domain.model.settings.UserSettings
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.core_domain.domain.di.CoreDomainModule
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.utils.LogoutHandler
import com.fenlerel.core_domain.domain.utils.LogoutReason
import com.fenlerel.core_domain.domain.utils.LogoutServiceType
import com.fenlerel.core_networking.di.NetworkHosts
import com.fenlerel.core_networking.di.NetworkingModule
import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.games_domain.fake
import com.fenlerel.news_domain.model.NewsPublisher
import com.fenlerel.settings_domain.di.SettingsDomainModule
import com.fenlerel.settings_presentation.account.AccountSettingsEvent
import com.fenlerel.settings_presentation.account.AccountSettingsViewModel
import com.fenlerel.settings_presentation.account.delete.DeleteAccountEvent
import com.fenlerel.settings_presentation.account.delete.DeleteAccountViewModel
import com.fenlerel.settings_presentation.collection.CollectionSettingsEvent
import com.fenlerel.settings_presentation.collection.CollectionSettingsViewModel
import com.fenlerel.settings_presentation.completed.CompletedSettingsEvent
import com.fenlerel.settings_presentation.completed.CompletedSettingsViewModel
import com.fenlerel.settings_presentation.lists.ListSettingEvent
import com.fenlerel.settings_presentation.lists.ListSettingsViewModel
import com.fenlerel.settings_presentation.news.NewsSettingsEvent
import com.fenlerel.settings_presentation.news.NewsSettingsViewModel
import com.fenlerel.settings_presentation.notifications.NotificationSettingsEvent
import com.fenlerel.settings_presentation.notifications.NotificationSettingsViewModel
import com.fenlerel.settings_presentation.profile_layout.ProfileLayoutSettingEvent
import com.fenlerel.settings_presentation.profile_layout.ProfileLayoutSettingsViewModel
import com.fenlerel.settings_presentation.psn.PSNSettingsEvent
import com.fenlerel.settings_presentation.psn.PSNSettingsViewModel
import com.fenlerel.settings_presentation.ratings.RatingsSettingsEvent
import com.fenlerel.settings_presentation.ratings.RatingsSettingsViewModel
import com.fenlerel.settings_presentation.steam.SteamSettingsEvent
import com.fenlerel.settings_presentation.steam.SteamSettingsViewModel
import com.fenlerel.settings_presentation.tags.TagsSettingsEvent
import com.fenlerel.settings_presentation.tags.TagsSettingsViewModel
import com.fenlerel.settings_presentation.xbn.XBNSettingsEvent
import com.fenlerel.settings_presentation.xbn.XBNSettingsViewModel
import com.fenlerel.tags_data.di.TagsDataModule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ReplacementServer

/** Each settings screen's job through its view model, saving to the local replacement server. */
@RunWith(RobolectricTestRunner::class)
class SettingsViewModelsTest {
    private val server = ReplacementServer.start(0)
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The current host is kept before it is replaced, so tearDown can restore this process-wide
     * value.
     */
    private val areaxBaseUrl = NetworkHosts.areaxBaseUrl.also { NetworkHosts.areaxBaseUrl = server.baseUrl() + "api/" }
    private val prefs = CoreDomainModule.provideUserPreferences(app)
    private val logouts = mutableListOf<String>()
    /**
     * Each logout is recorded as type and reason joined by a space, such as AREAX MANUAL, which is
     * the form the asserts compare.
     */
    private val logoutHandler = object : LogoutHandler {
        override fun setUiHandler(handler: () -> Unit) = Unit
        override fun logout(type: LogoutServiceType, reason: LogoutReason) { logouts += "$type $reason" }
    }
    /**
     * The API shares logoutHandler, so any logout it asks for is also recorded in logouts.
     */
    private val api = NetworkingModule.provideAreaXApi(
        NetworkingModule.provideAuthTokenRepository(app), NetworkingModule.provideAuthApi(), prefs, logoutHandler
    )
    private val db = Room.inMemoryDatabaseBuilder(app, AreaXDatabase::class.java).allowMainThreadQueries().build()
    private val settingsRepository = AreaXUserDataModule.provideSettingsRepository(db, api, prefs)
    /**
     * One mutable object serves the whole test: view models read it through the fake user, and the
     * fake's update path overwrites its displaySettings.
     */
    private val settings = UserSettings("u1")
    private val tracker = fake<EventTracker>()

    // The logged-in user: its display settings are saved as the app's repository does, through the settings repository.
    private val user = fake<LoggedInUserRepository> { name, args ->
        when {
            name == "settings" -> settings
            name == "userId" -> "u1"
            // Any member whose name starts with updateDisplaySettings stores its first argument on
            // the shared settings and saves it to the server for u1. runBlocking makes the save
            // finish before the call returns, so a later stored read sees it.
            name.startsWith("updateDisplaySettings") -> runBlocking {
                settings.displaySettings = args[0] as DisplaySettings
                settingsRepository.updateDisplaySettings(settings.displaySettings, "u1")
            }
            else -> null
        }
    }

    @After
    fun tearDown() {
        db.close()
        server.stop()
        NetworkHosts.areaxBaseUrl = areaxBaseUrl
    }

    /**
     * Polls for up to 5000 ms. Each round runs whatever is queued on the main looper, then sleeps
     * 10 ms. The final assert fails the test if time ran out with the condition still false.
     */
    private fun until(condition: () -> Boolean) {
        val start = System.currentTimeMillis()
        while (!condition() && System.currentTimeMillis() - start < 5000) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    /**
     * The collector is launched in viewModelScope, so it only picks up items while the main looper
     * is run, as until does. A non-empty list tells a test the save finished.
     */
    private fun <T> androidx.lifecycle.ViewModel.events(flow: Flow<T>) = mutableListOf<T>().also { list ->
        viewModelScope.launch { flow.collect { list += it } }
    }

    /** What the server holds for u1 under an api path. */
    private fun stored(path: String): String = OkHttpClient().newCall(
        Request.Builder().url(server.baseUrl() + "api/$path?user=u1").build()
    ).execute().body!!.string()

    private fun savedDisplaySettings() = stored("user-display-settings")

    @Test
    fun signOutRunsOnlyFromThePromptsDestructiveAction() {
        val viewModel = AccountSettingsViewModel(logoutHandler)
        viewModel.onEvent(AccountSettingsEvent.OnLogoutSelected)
        // From the first prompt, actions[0] must close it and record no logout.
        viewModel.state.logoutPrompt!!.actions[0].action()
        assertNull(viewModel.state.logoutPrompt)
        assertTrue(logouts.isEmpty())

        viewModel.onEvent(AccountSettingsEvent.OnLogoutSelected)
        // From a fresh prompt, actions[1] signs out with type AREAX and reason MANUAL.
        viewModel.state.logoutPrompt!!.actions[1].action()
        assertEquals(listOf("AREAX MANUAL"), logouts)
    }

    @Test
    fun accountIsDeletedOnlyWithItsPasswordThenSignedOut() = runBlocking {
        val auth = AreaXUserDataModule.provideAuthRepository(NetworkingModule.provideAuthApi(), api)
        // Creates a real account on the server and keeps the second part of the returned pair for
        // the rest of the test.
        val account = auth.createNewUser("sam", "sam@example.com", "pw", null, null, null, null, null).getOrThrow().second
        // The fake user repository answers only userId, with the new account's id, and null for
        // everything else.
        val viewModel = DeleteAccountViewModel(
            SettingsDomainModule.provideDeleteAccountUseCases(AreaXUserDataModule.provideAreaXUserRepository(db, api), logoutHandler),
            fake { name, _ -> if (name == "userId") account.id else null }
        )
        viewModel.onEvent(DeleteAccountEvent.OnPasswordChanged("wrong"))
        viewModel.onEvent(DeleteAccountEvent.OnDeletePressed)
        // A wrong password must surface an error alert and log nobody out.
        until { viewModel.state.errorAlert != null }
        assertTrue(logouts.isEmpty())

        viewModel.onEvent(DeleteAccountEvent.OnDismissAlert)
        viewModel.onEvent(DeleteAccountEvent.OnPasswordChanged("pw"))
        viewModel.onEvent(DeleteAccountEvent.OnDeletePressed)
        // The wait needs both the logout and the end of loading, so the delete flow has fully
        // finished before the asserts.
        until { logouts.isNotEmpty() && !viewModel.state.isLoading }
        assertEquals(listOf("AREAX ACCOUNT_DELETED"), logouts)
        // Signing in with the old credentials now fails, which shows the account is gone on the
        // server.
        assertTrue(auth.authenticateUsername("sam", "pw").isFailure)
    }

    @Test
    fun collectionSortAndHiddenPlatformAreSaved() {
        // The sort type lands in local settings, while hidden platforms go to the server's display
        // settings.
        val viewModel = CollectionSettingsViewModel(SettingsDomainModule.provideCollectionSettingsUseCases(user, settingsRepository, tracker))
        val events = viewModel.events(viewModel.uiEvent)
        viewModel.onEvent(CollectionSettingsEvent.OnSortTypeChanged(CollectionSortType.ALPHABETICAL))
        viewModel.onEvent(CollectionSettingsEvent.OnHiddenPlatformChanged(Platform.PS5, true))
        // The save passes the state's own platform list, which already carries the PS5 hidden flag
        // set by the previous event.
        viewModel.onEvent(CollectionSettingsEvent.OnSaveSelections(viewModel.state.platforms))
        until { events.isNotEmpty() }

        assertEquals(CollectionSortType.ALPHABETICAL, settingsRepository.localUserSettings().collectionSortType)
        // Hidden platforms are stored by their value under col_hidden.
        assertTrue(savedDisplaySettings().contains("\"col_hidden\":\"${Platform.PS5.value}\""))
    }

    @Test
    fun completedGamesSortIsKeptLocally() {
        // This follows the collection flow, but uses the completed-games sort and the comp_hidden
        // key.
        val viewModel = CompletedSettingsViewModel(SettingsDomainModule.provideCompletedSettingsUseCases(user, settingsRepository, tracker))
        val events = viewModel.events(viewModel.uiEvent)
        viewModel.onEvent(CompletedSettingsEvent.OnSortTypeChanged(CollectionSortType.RELEASE_LATEST))
        viewModel.onEvent(CompletedSettingsEvent.OnHiddenPlatformChanged(Platform.PS4, true))
        viewModel.onEvent(CompletedSettingsEvent.OnSaveSelections(viewModel.state.platforms))
        until { events.isNotEmpty() }

        assertEquals(CollectionSortType.RELEASE_LATEST, settingsRepository.localUserSettings().completedGamesSortType)
        assertTrue(savedDisplaySettings().contains("\"comp_hidden\":\"${Platform.PS4.value}\""))
    }

    @Test
    fun hiddenCustomListIsSaved() {
        // Seeds the list order with every built-in list id so the screen has non-custom items;
        // first below throws if none appears.
        settings.displaySettings.listOrder = UserListType.LISTS.map { it.listId() }
        val viewModel = ListSettingsViewModel(SettingsDomainModule.provideCustomListSettingsUseCases(user, tracker))
        val events = viewModel.events(viewModel.uiEvent)
        val hidden = viewModel.state.items.first { !it.isCustomList }
        // Only the chosen item is copied with isHidden = true; every other item is passed
        // unchanged.
        viewModel.onEvent(ListSettingEvent.OnSaveSelections(viewModel.state.items.map { if (it == hidden) it.copy(isHidden = true) else it }))
        until { events.isNotEmpty() }
        assertTrue(savedDisplaySettings().contains("\"list_hidden\":\"${hidden.id}\""))
    }

    @Test
    fun newsPublisherToggleIsSaved() {
        // This screen saves on toggle without a save event, so the test polls the server itself.
        val viewModel = NewsSettingsViewModel(SettingsDomainModule.provideNewsSettingsUseCases(user))
        val publisher = viewModel.state.items.first().first
        viewModel.onEvent(NewsSettingsEvent.OnPublisherToggled(publisher, false))
        // Each poll is a fresh HTTP read of the display settings, looking for the publisher's
        // value under news_hidden.
        until { savedDisplaySettings().contains("\"news_hidden\":\"${publisher.value}\"") }
    }

    @Test
    fun notificationIntervalIsAddedAndRemoved() {
        val viewModel = NotificationSettingsViewModel(SettingsDomainModule.provideNotificationSettingsUseCases(user, settingsRepository, tracker))
        // The starting count is read first, so whatever default intervals exist don't affect the
        // expected sizes.
        val before = viewModel.state.wishlistIntervals.size
        // -86400 for the day before plus 9 × 3600 = 32400 for 9:00 gives -54000 seconds.
        viewModel.onEvent(NotificationSettingsEvent.OnAddInterval(timeIndex = 9, dateIndex = 29))
        // Index 29 of the date picker is one day before; 9:00 that day is 15 hours before the date.
        until { !viewModel.state.isLoading && viewModel.state.wishlistIntervals.size == before + 1 }
        assertTrue(stored("user-notification-settings").contains("-54000"))

        // Removal passes the same -54000.0 that the add produced.
        viewModel.onEvent(NotificationSettingsEvent.OnRemoveInterval(-54000.0))
        until { !viewModel.state.isLoading && viewModel.state.wishlistIntervals.size == before }
        assertTrue(!stored("user-notification-settings").contains("-54000"))
    }

    @Test
    fun midnightIntervalShowsItsOwnDayAndHour() {
        val viewModel = NotificationSettingsViewModel(SettingsDomainModule.provideNotificationSettingsUseCases(user, settingsRepository, tracker))
        // Index 29 of the date picker is one day before, time index 0 is 0:00.
        viewModel.onEvent(NotificationSettingsEvent.OnAddInterval(timeIndex = 0, dateIndex = 29))
        // -86400 + 0 × 3600 leaves exactly -86400, the value this waits for.
        until { !viewModel.state.isLoading && viewModel.state.wishlistIntervals.any { it.interval == -86400.0 } }
        // The label must resolve, through the app context, to the one-day-before string with 0:00
        // as its argument.
        assertEquals(
            app.getString(R.string.notification_settings_interval_1day_before, "0:00"),
            viewModel.state.wishlistIntervals.first { it.interval == -86400.0 }.date.asString(app)
        )
    }

    @Test
    fun hiddenProfileSectionIsSaved() {
        val viewModel = ProfileLayoutSettingsViewModel(SettingsDomainModule.provideProfileLayoutSettingsUseCases(user, tracker))
        val events = viewModel.events(viewModel.uiEvent)
        // Hides the first section, then saves all three orders from state; the PSN and XBN orders
        // go back as the screen showed them.
        val section = viewModel.state.profileOrder.first()
        viewModel.onEvent(ProfileLayoutSettingEvent.OnHideProfileSection(true, section))
        viewModel.onEvent(ProfileLayoutSettingEvent.OnSaveSelections(viewModel.state.profileOrder, viewModel.state.psnOrder, viewModel.state.xbnOrder))
        until { events.isNotEmpty() }
        assertTrue(savedDisplaySettings().contains("\"profile_hidden\":\"${section.value}\""))
    }

    @Test
    fun psnSettingToggleIsSaved() {
        val viewModel = PSNSettingsViewModel(SettingsDomainModule.providePsnSettingsUseCases(user, settingsRepository, tracker))
        val events = viewModel.events(viewModel.uiEvent)
        // Picks the first toggle across all sections. The assert expects it to be the PSN sync
        // flag, flipped from true to false.
        val item = viewModel.state.items.flatMap { it.second }.first { it.type == com.fenlerel.settings_domain.model.SettingValueType.TOGGLE }
        viewModel.onEvent(PSNSettingsEvent.OnSettingToggled(item, !item.isSelected))
        viewModel.onEvent(PSNSettingsEvent.OnSaveSelections(viewModel.state.psnOrder))
        until { events.isNotEmpty() }
        assertTrue(savedDisplaySettings().contains("\"sync_psn\":false"))
    }

    @Test
    fun xbnSettingToggleIsSaved() {
        val viewModel = XBNSettingsViewModel(SettingsDomainModule.provideXbnSettingsUseCases(user, settingsRepository, tracker))
        val events = viewModel.events(viewModel.uiEvent)
        // This follows the PSN pattern, with sync_xbl expected to be false.
        val item = viewModel.state.items.flatMap { it.second }.first { it.type == com.fenlerel.settings_domain.model.SettingValueType.TOGGLE }
        viewModel.onEvent(XBNSettingsEvent.OnSettingToggled(item, !item.isSelected))
        viewModel.onEvent(XBNSettingsEvent.OnSaveSelections(viewModel.state.xbnOrder))
        until { events.isNotEmpty() }
        assertTrue(savedDisplaySettings().contains("\"sync_xbl\":false"))
    }

    @Test
    fun steamSettingToggleIsSaved() {
        val viewModel = SteamSettingsViewModel(SettingsDomainModule.provideSteamSettingsUseCases(user))
        // Takes the first item of any type. This screen saves on toggle, so the test polls for
        // sync_steam false instead of waiting for an event.
        val item = viewModel.state.items.flatMap { it.second }.first()
        viewModel.onEvent(SteamSettingsEvent.OnSettingToggled(item, !item.isSelected))
        until { savedDisplaySettings().contains("\"sync_steam\":false") }
    }

    @Test
    fun hiddenRatingListIsSaved() {
        val viewModel = RatingsSettingsViewModel(SettingsDomainModule.provideRatingsSettingsUseCases(user))
        val events = viewModel.events(viewModel.uiEvent)
        val listType = viewModel.state.items.first().listType
        viewModel.onEvent(RatingsSettingsEvent.OnSettingToggled(listType, false))
        viewModel.onEvent(RatingsSettingsEvent.OnSaveSelections)
        until { events.isNotEmpty() }
        // The expected text has no closing quote, so it also matches when more ids follow this one
        // in list_hidden.
        assertTrue(savedDisplaySettings().contains("\"list_hidden\":\"${listType.listId()}"))
    }

    @Test
    fun tagIsDeletedAfterConfirming() = runBlocking {
        val tags = TagsDataModule.provideListTagsRepository(api, db)
        // The tag exists on the server before the view model is built, so the view model's initial
        // load has to find it.
        assertTrue(tags.createTag("u1", "Co-op", "#FF0000").isSuccess)
        val viewModel = TagsSettingsViewModel(SettingsDomainModule.provideTagsSettingsUseCases(tags, user))
        until { viewModel.state.tags.size == 1 }

        viewModel.onEvent(TagsSettingsEvent.OnDeleteTag(viewModel.state.tags.single()))
        // actions[1] confirms the delete. The wait below covers both the emptied list and the end
        // of loading.
        viewModel.state.confirmDeletePrompt!!.actions[1].action()
        until { viewModel.state.tags.isEmpty() && !viewModel.state.isLoading }
    }
}
