/*
 * Builds the main activity's Compose UI: a Scaffold whose bottom tab bar and snackbar host wrap a
 * NavHost that registers the app's feature navigation graphs. The current back stack entry's route
 * picks the selected tab by matching it against tabBarRoutes. While a tab screen is shown, a
 * nested scroll connection moves the bottom bar's offset up or down with vertical scrolling. Each
 * graph gets navigation callbacks built from navController, and some also get the activity, which
 * supplies in-memory caches, the Google auth client, the logout handler and the view model state.
 * That state shows a loading overlay.
 */
package com.fenlerel.areax.activity

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.toRoute
import com.fenlerel.areax.navigation.clearLoggedInStackAndNavigateToLanding
import com.fenlerel.areax.navigation.graph.tabGraph
import com.fenlerel.connections_presentation.navigation.connections
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.components.media.YouTubeScreen
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.navigation.NavRoute
import com.fenlerel.core_ui.navigation.YouTubeVideoRoute
import com.fenlerel.games_presentation.navigation.game
import com.fenlerel.news_feed_presentation.navigation.news
import com.fenlerel.onboarding_presentation.navigation.landing
import com.fenlerel.onboarding_presentation.navigation.onboarding
import com.fenlerel.onboarding_presentation.navigation.signUp
import com.fenlerel.playstation_network_presentation.navigation.psn
import com.fenlerel.profile_presentation.navigation.profile
import com.fenlerel.settings_presentation.navigation.settings
import com.fenlerel.steam_network_presentation.navigation.steam
import com.fenlerel.store_presentation.navigation.store
import com.fenlerel.walkthrough_presentation.navigation.walkthrough
import com.fenlerel.xbox_network_presentation.navigation.xbn

/**
 * Holds what the UI needs and exposes it through invoke(), so an instance can be called like a
 * composable function.
 */
internal class MainActivityContent(
    private val tabBarRoutes: List<NavRoute>,
    private val activity: MainActivity,
    private val startScreen: NavRoute,
    private val navController: NavHostController
) {
    /**
     * Reads the current back stack entry as state, so the selected tab and the bar's scroll
     * behaviour follow navigation changes.
     */
    @Composable
    operator fun invoke() {
        // Passed only to tabGraph, which lets the tab screens keep their saveable state while the
        // user switches between them.
        val saveableStateHolder = rememberSaveableStateHolder()
        val snackbarHostState = remember { SnackbarHostState() }

        // Despite the name, this holds both the top and bottom system bar insets. It goes to the
        // bar, the snackbar host and every graph as paddingValues.
        val bottomPadding = WindowInsets
            .systemBars
            .only(WindowInsetsSides.Bottom + WindowInsetsSides.Top).asPaddingValues()

        val navBackStackEntry = navController.currentBackStackEntryAsState().value
        // Falls back to an empty string while nothing is on the back stack, so no tab route can
        // match.
        val currentRoute = navBackStackEntry?.destination?.route ?: ""

        // Is -1 when the current screen is not one of the tab routes, for example a settings
        // screen. In that case the scroll connection leaves the bar offset alone.
        val selectedTab = tabBarRoutes.indexOfFirst { it.route == currentRoute }

        val state = activity.viewModel.state

        val dimens = LocalDimens.current
        // Example: a 56dp tab bar plus a 24dp bottom inset gives 80dp, which is 240px at density
        // 3. The value is written back to the activity on every recomposition, and the scroll
        // connection reads it when clamping.
        val minimumBottomBarHeight = dimens.tabBarHeight + bottomPadding.calculateBottomPadding()
        activity.bottomBarHeightPx = with(LocalDensity.current) { minimumBottomBarHeight.toPx() }
        // Vertical offset in pixels that is shared with BottomNavBarContent. 0 means the bar is
        // fully shown, and more negative values slide it further out of view.
        val bottomBarOffsetHeightPx = remember { mutableStateOf(0f) }
        // The remembered connection object is created once, so it reads the tab index through this
        // holder. Without the update on the next line it would keep using the index from the first
        // composition.
        val lastRoute = remember { mutableIntStateOf(selectedTab) }
        lastRoute.intValue = selectedTab
        // Slides the bottom bar out of view with vertical scrolling while a tab screen is shown.
        val nestedScrollConnection = remember {
            object : NestedScrollConnection {
                override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                    if (lastRoute.intValue > -1) {
                        val delta = available.y
                        val newOffset = bottomBarOffsetHeightPx.value + delta
                        // Scrolling down the content gives a negative available.y, which lowers
                        // the offset. The offset is clamped between -(bar height + 50) and 0.
                        // Example: with a 240px bar the range is [-290, 0], so an offset of -100
                        // with a delta of -250 stops at -290 instead of -350.
                        bottomBarOffsetHeightPx.value = newOffset.coerceIn((-(activity.bottomBarHeightPx + 50)).toFloat(), 0f)
                    }
                    // Returning zero consumes none of the scroll, so the child list still scrolls
                    // by the full amount while the bar moves.
                    return Offset.Zero
                }
            }
        }

        // Logging out shows Landing and pops the whole logged-in tab graph, so back cannot return to
        // the signed-in screens.
        activity.logoutHandler.setUiHandler {
            navController.clearLoggedInStackAndNavigateToLanding()
        }

        // The Scaffold content lambda ignores its inner padding. Screens inset themselves using
        // bottomPadding instead.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(nestedScrollConnection),
            bottomBar = {
                BottomNavBarContent(selectedTab, bottomPadding, bottomBarOffsetHeightPx, navController)()
            },
            snackbarHost = {
                SnackbarHostContent(bottomPadding, snackbarHostState)()
            }
        ) {
            // Which graph opens first is decided by the caller through startScreen. Logging out
            // later replaces this with Landing through the handler above.
            NavHost(
                navController = navController,
                startDestination = startScreen.route
            ) {
                landing(navController = navController, paddingValues = bottomPadding)

                // Receives the same snackbar host state as the other graphs, so a message from any
                // screen appears in the one Scaffold host.
                tabGraph(
                    navController = navController,
                    paddingValues = bottomPadding,
                    stateHolder = saveableStateHolder,
                    onPsnClicked = NavigateToPsnList(navController, activity),
                    onXbnClicked = NavigateToXbnList(navController, activity),
                    onSteamClicked = NavigateToSteamSection(navController, activity),
                    onSettingsClicked = NavigateToSettings(navController),
                    onProfileLayoutClicked = NavigateToProfileLayoutSettings(navController),
                    onShowProfile = NavigateToUserProfileById(navController),
                    snackbarHostState = snackbarHostState
                )

                // Onboarding and sign-up both use the activity's Google auth client, so sign-in
                // goes through one shared client.
                onboarding(
                    navController = navController,
                    googleAuthClient = activity.googleAuthClient,
                    paddingValues = bottomPadding,
                    onLogin = ClearOnboardingAndNavigateToProfile(navController),
                    snackbarHostState = snackbarHostState
                )

                signUp(
                    navController = navController,
                    snackbarHostState = snackbarHostState,
                    googleAuthClient = activity.googleAuthClient,
                    paddingValues = bottomPadding,
                    onPsnLogin = PsnLoginNavigation(navController),
                    onXbnLogin = XboxLoginNavigation(navController),
                    onSteamLogin = SteamLoginNavigation(navController),
                    onSignUpSuccess = ProSubscriptionOnboardingNavigation(navController)
                )

                // The profile graph gets its own set of callback objects for the platform lists,
                // settings and layout screens, separate from the ones tabGraph receives.
                profile(
                    navController = navController,
                    paddingValues = bottomPadding,
                    snackbarHostState = snackbarHostState,
                    onPsnClicked = PsnListNavigation(navController, activity),
                    onXbnClicked = XbnListNavigation(navController, activity),
                    onSteamClicked = SteamSectionNavigation(navController, activity),
                    onSettingsClicked = SettingsNavigation(navController),
                    onProfileLayoutClicked = ProfileLayoutSettingsNavigation(navController),
                    onShowProWalkthrough = NavigateToProSubscriptionFour(navController)
                )

                // News screens read the article from the activity's in-memory cache rather than
                // from route arguments.
                news(
                    navController = navController,
                    paddingValues = bottomPadding,
                    snackbarHostState = snackbarHostState,
                    newsInMemoryCache = activity.newsInMemoryCache,
                    onSettingsSelected = NewsSettingsNavigation(navController)
                )

                // Trophies and achievements go through the activity's view model, which picks the
                // route once it has looked up the cached game.
                game(
                    navController = navController,
                    paddingValues = bottomPadding,
                    snackbarHostState = snackbarHostState,
                    onReviewGame = WriteReviewNavigation(navController),
                    onShowTrophies = DisplayTrophiesAction(activity),
                    onShowAchievements = DisplayAchievementsAction(activity),
                    onShowReview = ReviewNavigation(activity, navController),
                    onShowCustomList = OpenCustomList(activity, navController),
                    onShowUser = OpenUserProfile(activity, navController),
                    onShowProWalkthrough = ProSubscriptionNavigation(navController)
                )

                // The PSN and Xbox graphs read from the activity's in-memory caches. Each of these
                // graphs, along with Steam, gets a different pro subscription walkthrough
                // callback.
                psn(
                    navController = navController,
                    paddingValues = bottomPadding,
                    snackbarHostState = snackbarHostState,
                    psnInMemoryCache = activity.psnInMemoryCache,
                    onShowProWalkthrough = NavigateToProSubscriptionOne(navController),
                    onCustomiseList = NavigateToEditPsnCustomList(navController),
                    onCreateCustomList = NavigateToCreatePsnCustomList(navController)
                )

                xbn(
                    navController = navController,
                    paddingValues = bottomPadding,
                    snackbarHostState = snackbarHostState,
                    xbnInMemoryCache = activity.xbnInMemoryCache,
                    onShowProWalkthrough = NavigateToProSubscriptionTwo(navController),
                    onCustomiseList = NavigateToEditXboxCustomList(navController),
                    onCreateCustomList = NavigateToCreateXboxCustomList(navController)
                )

                steam(
                    navController = navController,
                    paddingValues = bottomPadding,
                    snackbarHostState = snackbarHostState,
                    onShowProWalkthrough = NavigateToProSubscriptionThree(navController),
                    onCustomiseList = NavigateToEditNewCustomList(navController)
                )

                // A null user id is ignored. Otherwise it goes to the same profile-by-id
                // navigation that tabGraph uses.
                connections(
                    navController = navController,
                    paddingValues = bottomPadding,
                    onShowProfile = { userId -> userId?.let { NavigateToUserProfileById(navController)(it) } }
                )

                // The settings graph has its own callbacks for the PSN, Xbox and Steam login
                // screens, separate from the sign-up ones.
                settings(
                    navController = navController,
                    paddingValues = bottomPadding,
                    snackbarHostState = snackbarHostState,
                    googleAuthClient = activity.googleAuthClient,
                    onPsnLogin = NavigateToPsnLogin(navController),
                    onXbnLogin = NavigateToXboxLogin(navController),
                    onSteamLogin = NavigateToSteamLogin(navController)
                )

                // Finishing this walkthrough navigates up rather than to a new destination. The
                // pro walkthrough is reached through a separate up-navigation callback.
                walkthrough(
                    navController = navController,
                    paddingValues = bottomPadding,
                    onFinishNewVersionWalkthrough = NavigateUp(navController),
                    onShowProWalkthrough = NavigateUpToProSubscription(navController)
                )

                // The store graph gets only the shared padding and snackbar host, with no
                // callbacks.
                store(
                    navController = navController,
                    paddingValues = bottomPadding,
                    snackbarHostState = snackbarHostState
                )

                // Declared here as a type-safe route. toRoute decodes the entry's arguments back
                // into YouTubeVideoRoute, and its videoUrl is passed to YouTubeScreen as videoId.
                composable<YouTubeVideoRoute> { entry ->
                    YouTubeScreen(videoId = entry.toRoute<YouTubeVideoRoute>().videoUrl)
                }
            }

            // Composed after the NavHost in the same content slot, so the loading screen draws on
            // top of whatever destination is showing.
            if (state.isLoading) {
                LoadingScreen()
            }
        }
    }
}
