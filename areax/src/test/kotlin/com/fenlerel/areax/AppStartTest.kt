/*
 * Runs MainActivity under Robolectric against the local server, checking the landing and tab
 * start-up, logout, pushes and a set of feature screens. Each test starts the server first.
 * launch() ends the previous activity controller before building a new one, so only one Compose
 * tree is on screen, and most tests sign in through launchLoggedIn(). Feature screens are mounted
 * either by show(), which replaces the activity's content with a NavHost built from a module's own
 * nav graph, or by an inline NavHost that has an empty "start" destination. Coroutines and
 * debounces post to the main looper, so waits drain or advance it inside waitUntil before they
 * read semantics.
 */
package com.fenlerel.areax

import com.fenlerel.game_domain.model.game.Platform
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.fenlerel.areax_user_data.di.AreaXUserDataModule
import com.fenlerel.areax_user_domain.model.list.CustomList
import com.fenlerel.areax_user_domain.model.list.CustomListIconType
import com.fenlerel.areax_user_domain.model.list.CustomListLayoutType
import com.fenlerel.areax_user_domain.model.list.CustomListOrderType
import com.fenlerel.areax_user_domain.model.list.CustomListType
import com.fenlerel.areax_user_domain.model.list.ListDisplayType
import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig
import com.fenlerel.areax_user_domain.model.psn_list.PSNListType
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListType
import com.fenlerel.core_networking.di.NetworkingModule
import com.fenlerel.core_ui.theme.AreaXTheme
import com.fenlerel.game_data.di.GameDataModule
import com.fenlerel.profile_domain.model.PSNSectionType
import com.fenlerel.profile_domain.model.XBNSectionType
import com.fenlerel.news_domain.model.NewsFeedItem
import com.fenlerel.news_domain.model.NewsPublisher
import com.fenlerel.news_domain.model.NewsReviewItem
import com.fenlerel.news_domain.model.UserNewsGroup
import com.fenlerel.news_domain.model.UserNewsGroupLinkData
import com.fenlerel.news_feed_presentation.navigation.NewsArticleRoute
import com.fenlerel.news_feed_presentation.navigation.NewsGroupRoute
import com.fenlerel.news_feed_presentation.navigation.NewsReviewsRoute
import com.fenlerel.news_feed_presentation.navigation.news
import com.fenlerel.playstation_network_presentation.navigation.PSNLoginRoute
import com.fenlerel.playstation_network_presentation.navigation.psn
import com.fenlerel.profile_presentation.navigation.CreateCustomListRoute
import com.fenlerel.profile_presentation.navigation.profile
import com.fenlerel.settings_presentation.navigation.CustomListsSettingsRoute
import com.fenlerel.settings_presentation.navigation.settings
import com.fenlerel.steam_network_presentation.login.SteamLoginViewModel
import com.fenlerel.steam_network_presentation.navigation.SteamLoginRoute
import com.fenlerel.steam_network_presentation.navigation.steam
import com.fenlerel.xbox_network_presentation.auth.XBNLoginEvent
import com.fenlerel.xbox_network_presentation.auth.XBNLoginViewModel
import com.fenlerel.xbox_network_presentation.navigation.XBNAwardsShareRoute
import com.fenlerel.xbox_network_presentation.navigation.XBNLoginRoute
import com.fenlerel.xbox_network_presentation.navigation.xbn
import com.fenlerel.xbox_network_presentation.R as XbnR
import android.content.Intent
import android.os.Looper
import android.webkit.CookieManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.playstation_network_presentation.auth.PSNLoginEvent
import com.fenlerel.playstation_network_presentation.auth.PSNLoginViewModel
import com.fenlerel.playstation_network_presentation.platinum.edit.PSNEditPlatinumsEvent
import com.fenlerel.playstation_network_presentation.platinum.edit.PSNEditPlatinumsViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowLooper
import android.provider.Settings
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasScrollAction
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.areax.activity.MainActivity
import com.fenlerel.areax_user_domain.model.wishlist.WantedGame
import com.fenlerel.core_domain.domain.utils.LogoutReason
import com.fenlerel.core_domain.domain.utils.LogoutServiceType
import com.fenlerel.game_domain.util.TerritoryUtil
import com.fenlerel.onboarding_presentation.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlarmManager
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean
import java.time.Duration
import android.net.Uri
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.onAllNodesWithText
import java.net.HttpURLConnection

/** MainActivity as the launcher opens it: landing when logged out, the four tabs when logged in. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * An empty rule starts no activity of its own. It finds whatever Compose content the
     * Robolectric-built activities attach, which is why every test goes through launch() or
     * setContent.
     */
    @get:Rule
    val composeRule = createEmptyComposeRule()

    /**
     * Used to resolve string resources, so assertions follow the app's own texts rather than
     * copies of them.
     */
    private val app = ApplicationProvider.getApplicationContext<AreaXApp>()
    /**
     * Matches nodes with the Tab role. The signed-in bottom bar has four of them, and tests
     * address them by index: 0, 1 or 3.
     */
    private val tabs = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)

    /**
     * Starts the server before each test. Later calls to LocalServer.start() in the tests use its
     * return value as the base URL for direct HTTP requests.
     */
    @Before
    fun pointAtTheLocalServer() {
        LocalServer.start()
    }

    private var running: ActivityController<MainActivity>? = null

    /** Starts MainActivity, ending the one started before so one Compose tree is on screen. */
    private fun launch(intent: Intent? = null): MainActivity {
        // Steps down through the lifecycle in order. If the old activity were left alive, two
        // Compose roots would exist and single-node lookups such as onNodeWithText would find
        // duplicates.
        running?.pause()?.stop()?.destroy()
        // setup() drives create, start, resume and visible. A null intent gives the default launch
        // intent.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { running = it }.get()
        // Lets the first composition settle before callers query nodes.
        composeRule.waitForIdle()
        return activity
    }

    /**
     * The last activity is ended too, and the main looper drained: Compose's main dispatcher outlives
     * the test, and a dispatch dropped with the looper's queue would keep later Compose tests from idling.
     */
    @After
    fun endTheRunningActivity() {
        // Ends the last activity the same way launch() ends an earlier one.
        running?.pause()?.stop()?.destroy()
        // Advancing the looper clock by one second also runs messages posted with short delays,
        // not only those due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * The password is fixed and every test passes its own username. Later assertions compare
     * against that name, for example the "tabs" username read back from the repository.
     */
    private fun launchLoggedIn(name: String): MainActivity {
        LocalServer.createAccount(name, "secret123")
        val activity = launch()
        LocalServer.logInFromLanding(composeRule, app, name, "secret123")
        // Four tab nodes mean the landing screen has given way to the signed-in tabs. Without this
        // wait, callers could click tabs that are not composed yet.
        composeRule.waitUntil(10_000) { composeRule.onAllNodes(tabs).fetchSemanticsNodes().size == 4 }
        return activity
    }

    @Test
    fun loggedOutStartShowsTheLandingScreen() {
        launch()
        // R here is the onboarding module's resources. Both landing buttons must be present when
        // no one is signed in.
        composeRule.onNodeWithText(app.getString(R.string.new_user)).assertExists()
        composeRule.onNodeWithText(app.getString(R.string.existing_user)).assertExists()
    }

    @Test
    fun loginOpensTheProfileTabAndTheBottomBarSwitchesTabs() {
        val activity = launchLoggedIn("tabs")
        // The repository's cached user is the account that was just signed in.
        assertEquals("tabs", activity.userRepository.user()?.username)
        // Right after sign-in, the tab at index 1 is the selected one.
        composeRule.onAllNodes(tabs)[1].assertIsSelected()
        // Clicking the tab at index 0 must move the selection there; the waitForIdle that follows
        // lets the recomposition land before the check.
        composeRule.onAllNodes(tabs)[0].performClick()
        composeRule.waitForIdle()
        composeRule.onAllNodes(tabs)[0].assertIsSelected()
    }

    @Test
    fun startUpChecksCacheTheTerritoryAndAskForExactAlarmsForAWishlist() {
        val first = launchLoggedIn("alarms")
        // Puts one wanted game into the cached user's wishlist before the restart, so the start-up
        // checks see a non-empty wishlist.
        first.userRepository.user()!!.wishlist = listOf(WantedGame(id = "w1", gameId = "1", userId = first.userRepository.userId(), platform = Platform.PS5, order = 0))
        // Denies exact alarms before launch(). The checks run during start-up, so setting this
        // afterwards would come too late.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        // A logged-in restart opens the tabs straight away and runs the start-up checks.
        val activity = launch()
        composeRule.onAllNodes(tabs).assertCountEquals(4)
        // A non-null territory shows the start-up checks computed and stored it.
        assertNotNull(TerritoryUtil.deviceTerritory())
        // nextStartedActivity pops the first intent the activity started. That intent must be the
        // system screen for granting exact alarms.
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun logoutClearsTheSessionAndReturnsToLanding() {
        val activity = launchLoggedIn("logout")
        // Calls the handler directly, with the AREAX service and a MANUAL reason, instead of going
        // through the settings UI.
        activity.logoutHandler.logout(LogoutServiceType.AREAX, LogoutReason.MANUAL)
        // Waits for the landing screen's "new user" text to appear again.
        composeRule.waitUntil(10_000) {
            composeRule.onAllNodes(androidx.compose.ui.test.hasText(app.getString(R.string.new_user)))
                .fetchSemanticsNodes().isNotEmpty()
        }
        // Once the landing screen is back, the session is gone and the repository holds no user.
        assertEquals(null, activity.userRepository.user())
    }

    /** Shows [start] in the running MainActivity through the app's own nav graph [graph] and its screens. */
    private fun show(activity: MainActivity, start: Any, graph: NavGraphBuilder.(NavHostController) -> Unit): NavHostController {
        // lateinit is assigned inside the composition. The waitForIdle before the return makes
        // sure it is set when this method hands it back.
        lateinit var nav: NavHostController
        // Replaces MainActivity's own content, so the app's main NavHost is dropped and only the
        // destinations added by graph exist.
        activity.setContent {
            AreaXTheme {
                nav = rememberNavController()
                // start is a type-safe route object, and graph receives the same controller so its
                // screens can navigate.
                NavHost(nav, startDestination = start) { graph(nav) }
            }
        }
        composeRule.waitForIdle()
        return nav
    }

    @Test
    fun aForwardTapInThePsnGamesListOpensItsRoute() {
        val activity = launchLoggedIn("psnnav")
        // Builds the route to the trophies section's games list for the signed-in user's own id.
        val route = activity.psnRoute(PSNSectionType.TROPHIES.listId, PSNListType.GAMES, activity.userRepository.userId())
        // The three trailing callbacks are no-ops, so the only navigation the test can observe
        // goes through nav.
        val nav = show(activity, route) { psn(it, PaddingValues(), SnackbarHostState(), activity.psnInMemoryCache, {}, {}, {}) }
        // Without a linked PSN account the games list offers Connect, which sends PSNLoginRoute.
        composeRule.onNodeWithText(app.getString(com.fenlerel.playstation_network_presentation.R.string.connect)).performClick()
        // hasRoute checks the current destination's route class, not a string.
        composeRule.waitUntil(10_000) { nav.currentDestination?.hasRoute<PSNLoginRoute>() == true }
    }

    @Test
    fun theXboxAwardsCollectionAndShareScreensDraw() {
        val activity = launchLoggedIn("awards")
        val userId = activity.userRepository.userId()
        // Maps each route to a string resource expected on its screen. A null value means that
        // screen only has to compose without throwing.
        val shown = mapOf(
            activity.xbnRoute(XBNSectionType.AWARDS.listId, XBNListType.AWARDS, userId) to XbnR.string.awards_walkthrough_emeralds_title,
            activity.xbnRoute(XBNSectionType.COLLECTION.listId, XBNListType.ACHIEVEMENTS, userId) to XbnR.string.achievement_collection,
            XBNAwardsShareRoute to null
        )
        for ((route, text) in shown) {
            // Each pass calls setContent again with a fresh NavHost, so screens from earlier
            // passes are gone.
            show(activity, route) { xbn(it, PaddingValues(), SnackbarHostState(), activity.xbnInMemoryCache, {}, {}, {}) }
            // Skipped for the share route, whose value is null.
            text?.let { composeRule.onNodeWithText(app.getString(it)).assertExists() }
        }
    }

    @Test
    fun aNewCustomListOpensWithItsIconAndAsksForAName() {
        val activity = launchLoggedIn("newlist")
        // Opens the create-list screen for an AREAX-type list. All the profile graph callbacks are
        // no-ops.
        show(activity, CreateCustomListRoute(CustomListType.AREAX)) {
            profile(it, PaddingValues(), SnackbarHostState(), { _, _, _ -> }, { _, _, _ -> }, { _, _ -> }, {}, {}, {})
        }
        // Saves while the name field is still empty.
        composeRule.onNodeWithText(app.getString(com.fenlerel.profile_presentation.R.string.save)).performClick()
        // The empty name must be refused with the failure message instead of creating a list.
        composeRule.onNodeWithText(app.getString(com.fenlerel.profile_presentation.R.string.save_custom_list_name_failed_message)).assertExists()
    }

    @Test
    fun aNewListTheCachedUserAlreadyHoldsJoinsTheListOrderAndListsSettings() {
        val activity = launchLoggedIn("listorder")
        val userId = activity.userRepository.userId()
        // Builds a second API client outside the app's injection, from the module providers. It
        // shares the activity's prefs and logout handler.
        val api = NetworkingModule.provideAreaXApi(NetworkingModule.provideAuthTokenRepository(app), NetworkingModule.provideAuthApi(), activity.userPrefs, activity.logoutHandler)
        // The repository writes to activity.db, the same database the app observes. That is how
        // the new list reaches the cached user.
        val lists = AreaXUserDataModule.provideCustomListRepository(activity.db, api, GameDataModule.provideGameRepository(api, activity.db))
        // Names the list "Co-op nights" for the current user, with CUSTOM ordering and default
        // display settings. The settings screen later looks the list up by that name.
        val list = CustomList(
            "", userId, "Co-op nights", listOf(), CustomListIconType.heart, true, CustomListLayoutType.DEFAULT,
            ListDisplayType.LIST, CustomListOrderType.CUSTOM, false, "", 0, ListDisplayConfig.default("", userId, false)
        )
        // The login's refresh of the user's data is over first, so its answers, fetched before the list was made,
        // can't replace the list and the new order once they arrive.
        val updater = activity.viewModel.javaClass.getDeclaredField("userUpdater").apply { isAccessible = true }.get(activity.viewModel)
        // Reads the private isUpdating flag by reflection. Renaming userUpdater or isUpdating
        // breaks this test with a NoSuchFieldException.
        val updating = updater.javaClass.getDeclaredField("isUpdating").apply { isAccessible = true }.get(updater) as AtomicBoolean
        // Draining the main looper on each poll lets the refresh's coroutines run to completion.
        composeRule.waitUntil(10_000) { ShadowLooper.idleMainLooper(); !updating.get() }
        // getOrThrow fails the test with the repository's own error if creating the list failed.
        val created = runBlocking { lists.createList(list, userId) }.getOrThrow()
        // observeUser copies the list's stored row into the cached user before listCreated runs.
        composeRule.waitUntil(10_000) { ShadowLooper.idleMainLooper(); activity.userRepository.user()!!.lists.any { it.id == created.id } }
        // Called only once the cached user already holds the list, which is the case this test
        // covers.
        activity.userRepository.listCreated(created)
        // The order is updated in the app and sent to the server.
        composeRule.waitUntil(10_000) {
            ShadowLooper.idleMainLooper()
            // Both sides must hold the new id: the app's cached settings, and the server's stored
            // display settings fetched with a plain GET.
            activity.userRepository.settings().displaySettings.listOrder.contains(created.id) &&
                URL(LocalServer.start() + "api/user-display-settings?user=$userId").readText().contains(created.id)
        }
        // Opens the lists settings screen from the settings module's own graph.
        show(activity, CustomListsSettingsRoute) { settings(it, PaddingValues(), SnackbarHostState(), activity.googleAuthClient, {}, {}, {}) }
        // The screen loads the lists after its first frame.
        composeRule.waitUntil(10_000) { runCatching { composeRule.onNode(hasScrollAction()).performScrollToNode(hasText("Co-op nights")) }.isSuccess }
    }

    @Test
    fun theNewsArticleGroupAndReviewsScreensDraw() {
        val activity = launchLoggedIn("news")
        // Each of the three screens draws the publisher's logo.
        val item = NewsFeedItem.empty.copy(article = NewsFeedItem.empty.article.copy(id = "n1", title = "Halo news", publisher = NewsPublisher.IGN))
        // The cache is filled before any screen is shown. The routes carry ids "n1" and "g1",
        // matching the cached item and group.
        activity.newsInMemoryCache.setSelectedNewsItem(item)
        activity.newsInMemoryCache.setSelectedNewsGroup(UserNewsGroup(mutableListOf(item), UserNewsGroupLinkData("g1", "Halo"), null))
        activity.newsInMemoryCache.setSelectedNewsReviews(NewsReviewItem(listOf(item), "g1", "Halo", emptyList(), null))
        // Each route is shown in turn, with a fresh NavHost for each.
        for (route in listOf(NewsArticleRoute("n1"), NewsGroupRoute("g1"), NewsReviewsRoute("g1"))) {
            show(activity, route) { news(it, PaddingValues(), SnackbarHostState(), activity.newsInMemoryCache) {} }
            // The route's toString is the assertion message, so a failure names the screen that
            // lacked "Halo news".
            assertEquals(route.toString(), true, composeRule.onAllNodes(androidx.compose.ui.test.hasText("Halo news")).fetchSemanticsNodes().isNotEmpty())
        }
    }

    @Test
    fun aNewVersionOpensItsWalkthroughOnceTheGraphIsSet() {
        // Stores an older version string as the last version used before restarting. The new
        // launch then has to treat the running version as new.
        launchLoggedIn("walkthrough").userPrefs.setAppVersionsUsed("5.0.0")
        // This restart is the one that must bring up the walkthrough.
        launch()
        // Waits for the walkthrough's title text to be composed.
        composeRule.waitUntil(10_000) {
            composeRule.onAllNodes(androidx.compose.ui.test.hasText("Show off your Platinums in style"))
                .fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun aNewsPushOpensItsArticle() {
        launchLoggedIn("push")
        // Builds the push intent: the extras say which data type it is, which article it points
        // to, and the title to expect.
        val push = Intent(app, StartActivity::class.java)
            .putExtra("dataType", "2").putExtra("newsId", "n1").putExtra("title", "Harbor patch notes")
        // StartActivity gets the push first. The intent it starts next is what MainActivity is
        // launched with, so the article opens through the app's own forwarding.
        launch(shadowOf(Robolectric.buildActivity(StartActivity::class.java, push).setup().get()).nextStartedActivity)
        // The article's title shows once the forwarded intent has been handled.
        composeRule.waitUntil(10_000) {
            composeRule.onAllNodes(androidx.compose.ui.test.hasText("Harbor patch notes"))
                .fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun aLinkedPsnAccountOutlivesASavedPlatinumLayout() {
        val activity = launchLoggedIn("psnlink")
        // PSN is linked as its sign-in page does it: the npsso cookie, then the grant code.
        val login = ViewModelProvider(activity)[PSNLoginViewModel::class.java]
        // The cookie is set before the grant code, following the order the sign-in page uses.
        CookieManager.getInstance().setCookie("ca.account.sony.com", "npsso=n1")
        login.onEvent(PSNLoginEvent.OnGrantCodeReceived(LocalServer.psnGrantCode("n1")))
        // Signing in saves a PSN user once the looper has run the login's coroutines.
        composeRule.waitUntil(10_000) { ShadowLooper.idleMainLooper(); activity.userRepository.psnUser() != null }
        val edit = ViewModelProvider(activity)[PSNEditPlatinumsViewModel::class.java]
        var saved: UIEvent? = null
        // The collector is launched before OnSaveConfig. first() takes one event and completes, so
        // a Success emitted before collection started would be missed.
        edit.viewModelScope.launch { saved = edit.uiEvent.first() }
        // Saves the platinum layout; the wait below checks that this keeps the PSN link.
        edit.onEvent(PSNEditPlatinumsEvent.OnSaveConfig)
        // The stored user, which the app reads back after any change, keeps the link too.
        composeRule.waitUntil(10_000) {
            ShadowLooper.idleMainLooper()
            // All three must hold together: the save succeeded, the in-memory PSN user survived,
            // and the stored user row still has a PSN username. The !! fails if the row is gone.
            saved == UIEvent.Success && activity.userRepository.psnUser() != null &&
                runBlocking { activity.db.userDao.get(activity.userRepository.userId()) }!!.psnUsername.isNotBlank()
        }
    }

    @Test
    fun aFoundUserOpensTheirProfileAndFollowingListsThem() {
        // The account to search for is created before the seeker signs in.
        LocalServer.createAccount("findme", "secret123")
        val activity = launchLoggedIn("seeker")
        // Tab 3 holds the user search field.
        composeRule.onAllNodes(tabs)[3].performClick()
        composeRule.onAllNodes(hasSetTextAction())[0].performTextInput("findme")
        // Excludes text-input nodes, so the search field that now contains "findme" is never taken
        // for a result.
        val result = hasText("findme") and hasClickAction() and !hasSetTextAction()
        // Each poll advances the looper clock by 100 ms, which moves time past the search's delay.
        composeRule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); composeRule.onAllNodes(result).fetchSemanticsNodes().isNotEmpty() }
        // Opens the first matching result.
        composeRule.onAllNodes(result)[0].performClick()
        val follow = app.getString(com.fenlerel.profile_presentation.R.string.follow)
        // Their profile opens, with their name and the Follow button.
        composeRule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            composeRule.onAllNodes(hasText(follow)).fetchSemanticsNodes().isNotEmpty() && composeRule.onAllNodes(hasText("findme")).fetchSemanticsNodes().isNotEmpty()
        }
        // Taps Follow.
        composeRule.onAllNodes(hasText(follow))[0].performClick()
        // Once the follow is done, the Follow text disappears.
        composeRule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); composeRule.onAllNodes(hasText(follow)).fetchSemanticsNodes().isEmpty() }
        // Goes back from the profile to the search screen.
        activity.onBackPressedDispatcher.onBackPressed()
        // A cleared search shows the following list.
        composeRule.onAllNodes(hasSetTextAction())[0].performTextClearance()
        // With an empty query, the followed account shows again as a clickable result.
        composeRule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); composeRule.onAllNodes(result).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aSearchMatchingNobodyEndsWithTheEmptyStateAndTheBarStopped() {
        // The search below types a query that no account matches.
        launchLoggedIn("nomatch")
        composeRule.onAllNodes(tabs)[3].performClick()
        composeRule.onAllNodes(hasSetTextAction())[0].performTextInput("nobody-zz")
        // The typed query reaches the search 500 ms later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The connections module's text for a search with no matches.
        val empty = hasText(app.getString(com.fenlerel.connections_presentation.R.string.no_search_results))
        // A progress indicator is recognised by its range-info property.
        val bar = SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)
        composeRule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Passing true searches the unmerged tree, so a bar merged into a parent is still
            // found. Success needs the empty text shown and no bar at all.
            composeRule.onAllNodes(empty).fetchSemanticsNodes().isNotEmpty() && composeRule.onAllNodes(bar, true).fetchSemanticsNodes().isEmpty()
        }
    }

    @Test
    fun eachWishlistRowShowsItsNameAndReleaseDate() {
        val activity = launchLoggedIn("wishlist")
        // Builds the same kind of injection-free client as the list test, sharing the activity's
        // database.
        val api = NetworkingModule.provideAreaXApi(NetworkingModule.provideAuthTokenRepository(app), NetworkingModule.provideAuthApi(), activity.userPrefs, activity.logoutHandler)
        val games = GameDataModule.provideGameRepository(api, activity.db)
        val wanted = AreaXUserDataModule.provideWantedGameRepository(activity.db, api, games)
        // Fetches two games from the server and adds both to the wishlist as PS5 entries for the
        // current user.
        runBlocking { wanted.addGames(games.games(listOf("g-1003", "g-1006"), true).map { it to Platform.PS5 }, activity.userRepository.userId()) }
        // Opens the wishlist by its list title.
        composeRule.onNodeWithText(app.getString(UserListType.WISHLIST.title)).performClick()
        // The rows are tall enough to show their texts, not only the cover and the platform badge.
        for (text in listOf("Iron Orchard", "Tuesday November 5th 2019", "Ember Knights of the Vale", "Tuesday October 31st 2023")) {
            // Waits on the merged tree until each text is composed.
            composeRule.waitUntil(10_000) { ShadowLooper.idleMainLooper(); composeRule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
            // Checks the text node itself on the unmerged tree, so a text clipped out of a short
            // row fails even if its merged parent shows.
            composeRule.onNodeWithText(text, useUnmergedTree = true).assertIsDisplayed()
        }
    }

    /** A touch on the first text [text] shown, as a finger gives it. */
    private fun tap(text: String) {
        // Polls with 100 ms clock steps until the text is on screen.
        composeRule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            composeRule.onAllNodes(hasText(text), true).fetchSemanticsNodes().isNotEmpty()
        }
        // Clicks the first match in the unmerged tree, which finds text inside merged buttons too.
        composeRule.onAllNodes(hasText(text), true)[0].performClick()
    }

    @Test
    fun aTrophyGuideOpensItsYouTubeSearch() {
        launchLoggedIn("guides")
        // Started again after the login, as a device would; PSN is linked as its sign-in page does it: the npsso cookie,
        // then the grant code.
        val linking = launch()
        val login = ViewModelProvider(linking)[PSNLoginViewModel::class.java]
        CookieManager.getInstance().setCookie("ca.account.sony.com", "npsso=n1")
        login.onEvent(PSNLoginEvent.OnGrantCodeReceived(LocalServer.psnGrantCode("n1")))
        // Waits until the link is saved.
        composeRule.waitUntil(10_000) { ShadowLooper.idleMainLooper(); linking.userRepository.psnUser() != null }
        // Restarts again, so the tabs are built with PSN already linked.
        val activity = launch()
        val trophies = app.getString(com.fenlerel.profile_domain.R.string.psn_section_trophies)
        // The section list may still be loading, so failed scrolls are retried until the trophies
        // entry can be brought into view.
        composeRule.waitUntil(10_000) { runCatching { composeRule.onAllNodes(hasScrollAction())[0].performScrollToNode(hasText(trophies)) }.isSuccess }
        tap(trophies)
        // The game name and then the trophy name come from the server's data.
        tap("Tidewater Saga")
        tap("First Wave")
        // The guides are the icons of the row that scrolls sideways; YouTube comes first.
        val guide = hasClickAction() and hasParent(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange))
        // Waits until the trophy's guides section is composed.
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText(app.getString(com.fenlerel.playstation_network_presentation.R.string.guides)).fetchSemanticsNodes().isNotEmpty() }
        // Scrolls the page's vertical scroller until a guide icon is composed.
        composeRule.onNode(hasScrollAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)).performScrollToNode(guide)
        composeRule.onAllNodes(guide)[0].performClick()
        composeRule.waitForIdle()
        // The expected URI is a YouTube search for the game name, trophy name and "guide", encoded
        // with Uri.encode.
        assertEquals(
            Uri.parse("https://www.youtube.com/results?search_query=" + Uri.encode("Tidewater Saga First Wave guide")),
            shadowOf(activity).nextStartedActivity?.data
        )
    }

    @Test
    fun anAccountFollowingTheUserShowsUnderFollowers() {
        LocalServer.createAccount("keenfan", "secret123")
        val activity = launchLoggedIn("idol")
        // The other account follows the user from its own device.
        val fan = URL(LocalServer.start() + "api/user-search?search=keenfan").readText().substringAfter("\"userId\":\"").substringBefore("\"")
        // Posts the follow as the other account would, outside the app.
        val follow = URL(LocalServer.start() + "api/user-follow").openConnection() as HttpURLConnection
        follow.requestMethod = "POST"
        follow.doOutput = true
        follow.setRequestProperty("Content-Type", "application/json")
        follow.outputStream.use { it.write("""{"id":"$fan","following":"${activity.userRepository.userId()}","username":"keenfan"}""".toByteArray()) }
        // The follow must succeed on the server before the UI is checked.
        assertEquals(200, follow.responseCode)
        // With an empty search, tab 3 lists the user's connections, so the follower should show
        // there.
        composeRule.onAllNodes(tabs)[3].performClick()
        composeRule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            composeRule.onAllNodes(hasText("keenfan")).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun theSteamSignInsSnackbarStaysOnceItsScreenIsLeft() {
        val activity = launchLoggedIn("steamlink")
        // The test owns this state, so it can still read the snackbar after the login screen is
        // disposed.
        val snackbar = SnackbarHostState()
        lateinit var nav: NavHostController
        activity.setContent {
            AreaXTheme {
                nav = rememberNavController()
                // An empty "start" destination stays beneath the login screen. After the login
                // pops itself, "start" is the only visible entry.
                NavHost(nav, startDestination = "start") {
                    composable("start") {}
                    steam(nav, PaddingValues(), snackbar, {}, {})
                }
            }
        }
        composeRule.waitForIdle()
        // Navigates only after the first composition, once the graph has been set on nav.
        nav.navigate(SteamLoginRoute)
        composeRule.waitForIdle()
        // Steam is linked as its sign-in page does it: the steamLoginSecure cookie, then the check for it.
        val login = ViewModelProvider(nav.getBackStackEntry<SteamLoginRoute>())[SteamLoginViewModel::class.java]
        CookieManager.getInstance().setCookie("https://store.steampowered.com/login/", "steamLoginSecure=76561190000000001%7C%7Ctoken")
        // Checks for the cookie set just above.
        login.checkSteamIdCookie()
        // The screen is left and disposed; the success snackbar is still up.
        composeRule.waitUntil(10_000) { ShadowLooper.idleMainLooper(); nav.visibleEntries.value.map { it.destination.route } == listOf("start") }
        composeRule.waitForIdle()
        // The success message is still showing on the test's snackbar state after its screen is
        // gone.
        assertEquals(app.getString(com.fenlerel.steam_network_presentation.R.string.success), snackbar.currentSnackbarData?.visuals?.message)
    }

    @Test
    fun theXboxSignInsSnackbarStaysOnceItsScreenIsLeft() {
        val activity = launchLoggedIn("xbnlink")
        val snackbar = SnackbarHostState()
        lateinit var nav: NavHostController
        activity.setContent {
            AreaXTheme {
                nav = rememberNavController()
                NavHost(nav, startDestination = "start") {
                    composable("start") {}
                    // Adds the Xbox graph with the test's own snackbar state and the activity's
                    // in-memory cache.
                    xbn(nav, PaddingValues(), snackbar, activity.xbnInMemoryCache, {}, {}, {})
                }
            }
        }
        composeRule.waitForIdle()
        nav.navigate(XBNLoginRoute)
        composeRule.waitForIdle()
        // Xbox is linked as its sign-in page does it: the tokens of the page's final redirect.
        val login = ViewModelProvider(nav.getBackStackEntry<XBNLoginRoute>())[XBNLoginViewModel::class.java]
        // Requests the authorize endpoint directly with a token response type and the desktop
        // redirect URI.
        val authorize = URL(LocalServer.start() + "xbl/login/oauth20_authorize.srf?response_type=token&redirect_uri=https://login.live.com/oauth20_desktop.srf").openConnection() as HttpURLConnection
        // Turns redirects off, so the Location header holding the tokens can be read instead of
        // being followed.
        authorize.instanceFollowRedirects = false
        val redirect = authorize.getHeaderField("Location").also { authorize.disconnect() }
        // Takes each token from the redirect by cutting between its name and the next "&". If a
        // token is the last parameter, substringBefore returns the rest of the string.
        login.onEvent(XBNLoginEvent.OnTokensRetrieved(redirect.substringAfter("access_token=").substringBefore("&"), redirect.substringAfter("refresh_token=").substringBefore("&"), activity))
        // The screen is left and disposed; the success snackbar is still up.
        composeRule.waitUntil(10_000) { ShadowLooper.idleMainLooper(); nav.visibleEntries.value.map { it.destination.route } == listOf("start") }
        composeRule.waitForIdle()
        // The Xbox module's success text is still on the snackbar.
        assertEquals(app.getString(XbnR.string.success), snackbar.currentSnackbarData?.visuals?.message)
    }

    @Test
    fun thePsnSignInsSnackbarStaysOnceItsScreenIsLeft() {
        val activity = launchLoggedIn("psnsnack")
        val snackbar = SnackbarHostState()
        lateinit var nav: NavHostController
        activity.setContent {
            AreaXTheme {
                nav = rememberNavController()
                NavHost(nav, startDestination = "start") {
                    composable("start") {}
                    // Adds the PSN graph with the test's own snackbar state and the activity's
                    // in-memory cache.
                    psn(nav, PaddingValues(), snackbar, activity.psnInMemoryCache, {}, {}, {})
                }
            }
        }
        composeRule.waitForIdle()
        nav.navigate(PSNLoginRoute)
        composeRule.waitForIdle()
        // PSN is linked as its sign-in page does it: the npsso cookie, then the grant code.
        val login = ViewModelProvider(nav.getBackStackEntry<PSNLoginRoute>())[PSNLoginViewModel::class.java]
        CookieManager.getInstance().setCookie("ca.account.sony.com", "npsso=n1")
        // The cookie is set first, then the grant code from the server is sent, in the order the
        // sign-in page uses.
        login.onEvent(PSNLoginEvent.OnGrantCodeReceived(LocalServer.psnGrantCode("n1")))
        // The screen is left and disposed; the success snackbar is still up.
        composeRule.waitUntil(10_000) { ShadowLooper.idleMainLooper(); nav.visibleEntries.value.map { it.destination.route } == listOf("start") }
        composeRule.waitForIdle()
        // The PSN module's success text is still on the snackbar.
        assertEquals(app.getString(com.fenlerel.playstation_network_presentation.R.string.success), snackbar.currentSnackbarData?.visuals?.message)
    }
}
