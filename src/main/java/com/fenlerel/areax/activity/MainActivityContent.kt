package com.fenlerel.areax.activity

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.fenlerel.areax.navigation.graph.tabGraph
import com.fenlerel.core_ui.components.generic.LoadingScreen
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Builds the activity's whole Compose tree. It holds the activity to read its view model, caches
 * and auth client, and to publish the bottom bar height in pixels.
 */
internal class MainActivityContent(
    private val tabBarRoutes: List<NavRoute>,
    private val activity: MainActivity,
    private val startScreen: NavRoute
) {
    /**
     * Every recomposition re-registers the logout handler and rewrites activity.bottomBarHeightPx,
     * so both always reflect the latest composition.
     */
    @Composable
    operator fun invoke() {
        val navController = rememberNavController()
        // One holder is shared by the tab graph so tab screens can keep saved UI state while
        // another tab is shown.
        val saveableStateHolder = rememberSaveableStateHolder()
        // A single snackbar host is shared by every graph, so messages from any screen appear in
        // the same place.
        val snackbarHostState = remember { SnackbarHostState() }

        // Despite the name, this holds both the top and bottom system bar insets. Screens and the
        // snackbar get all of it, while the bottom bar is padded by the bottom part only.
        val bottomPadding = WindowInsets
            .systemBars
            .only(WindowInsetsSides.Bottom + WindowInsetsSides.Top).asPaddingValues()

        val navBackStackEntry = navController.currentBackStackEntryAsState().value
        // Falls back to a non-null value before any destination is on the back stack, so the tab
        // lookup below needs no null handling.
        val currentRoute = navBackStackEntry?.destination?.route ?: ""

        // This is -1 whenever the current route is not one of the tab routes. That value hides the
        // bottom bar and stops the scroll offset from changing.
        val selectedTab = tabBarRoutes.indexOfFirst { it.route == currentRoute }

        val state = activity.viewModel.state

        val dimens = LocalDimens.current
        // Example: with a 56dp tab bar and a 24dp bottom inset, the bar needs 80dp, which is 240px
        // at density 3.
        val minimumBottomBarHeight = dimens.tabBarHeight + bottomPadding.calculateBottomPadding()
        activity.bottomBarHeightPx = with(LocalDensity.current) { minimumBottomBarHeight.roundToPx() }
        val bottomBarOffsetHeightPx = remember { mutableStateOf(0f) }
        // The scroll connection below is remembered once, so it would keep the first selectedTab.
        // Writing into this holder on every recomposition lets it read the current tab.
        val lastRoute = remember { mutableIntStateOf(selectedTab) }
        lastRoute.intValue = selectedTab
        // Slides the bottom bar out of view with vertical scrolling while a tab screen is shown.
        val nestedScrollConnection = remember {
            object : NestedScrollConnection {
                override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                    // Off the tab screens the offset is left as it is.
                    if (lastRoute.intValue > -1) {
                        val delta = available.y
                        val newOffset = bottomBarOffsetHeightPx.value + delta
                        // The offset stays between 0 and -(bar height + 50) px. Example: with a
                        // 240px bar, the range is [-290, 0].
                        bottomBarOffsetHeightPx.value = newOffset.coerceIn((-(activity.bottomBarHeightPx + 50)).toFloat(), 0f)
                    }
                    // Returning zero consumes nothing, so the scrolling content still receives the
                    // full delta and the bar only follows it.
                    return Offset.Zero
                }
            }
        }

        // Logging out shows Landing and pops everything up to and including Main.Home, so back
        // cannot return to the signed-in screens. This matches the Logout event handled below.
        activity.logoutHandler.setUiHandler {
            navController.navigate(NavRoute.Landing) {
                popUpTo(NavRoute.Main.Home) {
                    inclusive = true
                }
            }
        }

        // The constant key starts the collector once while this content is composed, and it is
        // cancelled when the content leaves the composition. collect suspends for as long as
        // events keep arriving.
        LaunchedEffect(true) {
            launch {
                activity.viewModel.uiEvent.collect { event ->
                    when (event) {
                        is MainUiEvent.OnPlayVideo -> {
                            // A URL the activity cannot turn into a video id is ignored, and
                            // nothing is navigated.
                            val videoId = activity.extractYouTubeVideoId(event.url)
                            if (videoId != null) {
                                // Events are handled one at a time, so any event that follows
                                // waits out this 300 ms pause before it is handled.
                                delay(300)
                                navController.navigate(
                                    YouTubeVideoRoute(
                                        videoId = videoId,
                                        startSeconds = event.startSeconds
                                    )
                                )
                            }
                        }

                        is MainUiEvent.Logout -> {
                            navController.navigate(NavRoute.Landing) {
                                popUpTo(NavRoute.Main.Home) {
                                    inclusive = true
                                }
                            }
                        }

                        else -> Unit
                    }
                }
            }
        }

        // The bottom bar is shown only on tab routes. The nestedScroll modifier lets scrolling
        // anywhere in the content move it.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(nestedScrollConnection),
            bottomBar = {
                BottomTabBar(
                    isVisible = selectedTab > -1,
                    onClick = { route ->
                        navController.navigate(route) {
                            // This is the usual tab switch pattern. The stack is popped to the
                            // graph's start destination while saving the left tab's state, the
                            // target tab's saved stack is restored, and reselecting the current
                            // tab does not push a duplicate.
                            popUpTo(navController.graph.findStartDestination().route ?: "") {
                                saveState = true
                            }
                            restoreState = true
                            launchSingleTop = true
                        }
                    },
                    offsetY = bottomBarOffsetHeightPx,
                    modifier = Modifier.padding(bottom = bottomPadding.calculateBottomPadding())
                )
            },
            snackbarHost = {
                VibrantSnackbarHost(
                    hostState = snackbarHostState,
                    modifier = Modifier.padding(bottomPadding)
                )
            }
        ) {
            // The first screen comes from startScreen, which is decided by the activity rather
            // than fixed here.
            NavHost(
                navController = navController,
                startDestination = startScreen.route
            ) {
                landing(navController = navController, paddingValues = bottomPadding)

                // The tab screens get the shared state holder so each tab keeps its UI state
                // across tab switches.
                tabGraph(
                    navController = navController,
                    paddingValues = bottomPadding,
                    saveableStateHolder = saveableStateHolder,
                    onVideoClicked = { youtubeVideoUrl, startSeconds, _ ->
                        val videoId = activity.extractYouTubeVideoId(youtubeVideoUrl)
                        if (videoId != null) {
                            // Matches the OnPlayVideo event, but navigates straight away without
                            // the 300 ms pause.
                            navController.navigate(
                                YouTubeVideoRoute(
                                    videoId = videoId,
                                    startSeconds = startSeconds
                                )
                            )
                        }
                    },
                    onVideoCategoryClicked = { query, category, _ ->
                        navController.navigate(NavRoute.VideoCategory.function(query, category))
                    },
                    onProfileClicked = { userId, platform ->
                        navController.navigate(NavRoute.Profile.function(userId, platform))
                    },
                    onAddNetworkAccountClicked = {
                        navController.navigate(NavRoute.AddGamingAccount)
                    },
                    onBackClicked = {
                        navController.popBackStack()
                    },
                    onStoreOptionClicked = { route ->
                        navController.navigate(route)
                    },
                    snackbarHostState = snackbarHostState
                )

                onboarding(
                    navController = navController,
                    authClient = activity.googleAuthClient,
                    paddingValues = bottomPadding,
                    onSignUpClicked = {
                        navController.navigate(NavRoute.SignUp)
                    },
                    snackbarHost = snackbarHostState
                )

                signUp(
                    navController = navController,
                    snackbarHostState = snackbarHostState,
                    authClient = activity.googleAuthClient,
                    paddingValues = bottomPadding,
                    onTosClicked = {
                        navController.navigate(
                            NavRoute.WebView.function(
                                "https://tos.app.example/",
                                "Terms of Service"
                            )
                        )
                    },
                    onPrivacyPolicyClicked = {
                        navController.navigate(
                            NavRoute.WebView.function(
                                "https://privacy.app.example/",
                                "Privacy Policy"
                            )
                        )
                    },
                    onDisclaimerClicked = {
                        navController.navigate(
                            NavRoute.WebView.function(
                                "https://disclaimer.app.example/",
                                "Disclaimer"
                            )
                        )
                    },
                    onLogin = { navController.navigate(NavRoute.Onboarding) }
                )

                profile(
                    navController = navController,
                    paddingValues = bottomPadding,
                    snackbarHostState = snackbarHostState,
                    onVideoClicked = { youtubeVideoUrl, startSeconds, _ ->
                        val videoId = activity.extractYouTubeVideoId(youtubeVideoUrl)
                        if (videoId != null) {
                            navController.navigate(
                                YouTubeVideoRoute(
                                    videoId = videoId,
                                    startSeconds = startSeconds
                                )
                            )
                        }
                    },
                    onVideoCategoryClicked = { query, category, _ ->
                        navController.navigate(NavRoute.VideoCategory.function(query, category))
                    },
                    onProfileClicked = { userId, platform ->
                        navController.navigate(NavRoute.Profile.function(userId, platform))
                    },
                    onSearchGameClicked = {
                        navController.navigate(NavRoute.GameSearch)
                    },
                    onAddNetworkAccountClicked = {
                        navController.navigate(NavRoute.AddGamingAccount)
                    },
                    onBackClicked = {
                        navController.popBackStack()
                    }
                )

                // News screens read the article from the activity's in-memory cache, so the
                // article screen opened by onArticlePressed gets its data from there rather than
                // from route arguments.
                news(
                    navController = navController,
                    paddingValues = bottomPadding,
                    snackbarHostState = snackbarHostState,
                    article = activity.newsInMemoryCache,
                    onArticlePressed = {
                        navController.navigate(NavRoute.NewsArticle)
                    }
                )

                // Besides navigation, the achievement, compare and fork callbacks are turned into
                // events for the activity's view model instead of routes.
                game(
                    navController = navController,
                    paddingValues = bottomPadding,
                    snackbarHostState = snackbarHostState,
                    onPlatformClicked = { platformId, userRepository ->
                        navController.navigate(NavRoute.UserPlatform.function(platformId, userRepository))
                    },
                    onRequestAchievementsPressed = { legacyGame ->
                        activity.viewModel.onUiEvent(legacyGame.toRequestGameAchievementEvent())
                    },
                    onRequestCompareAchievementsPressed = { comparedGames ->
                        activity.viewModel.onUiEvent(PlayfulComparedGames(comparedGames))
                    },
                    onRequestCompareCompletionPressed = { game, platformId, userId ->
                        activity.viewModel.onUiEvent(EternalComparedGames(game, platformId, userId))
                    },
                    onGetForkedGame = { game, forking ->
                        activity.viewModel.onUiEvent(
                            GetForkedGame(
                                forking = forking,
                                game = game
                            )
                        )
                    },
                    onGetForks = { game, forkKey ->
                        activity.viewModel.onUiEvent(
                            GetGameForks(
                                game = game,
                                forkKey = forkKey
                            )
                        )
                    },
                    onUserClicked = {
                        navController.navigate(NavRoute.TrophyRoom)
                    }
                )

                // Each network graph gets its own activity-held cache, so its data outlives any
                // single screen in that graph.
                psn(
                    navController = navController,
                    paddingValues = bottomPadding,
                    snackbarHostState = snackbarHostState,
                    inMemoryCache = activity.psnInMemoryCache,
                    onLinkPsnAccountClicked = {
                        navController.navigate(NavRoute.LinkPsnAccount)
                    },
                    onGameClicked = {
                        navController.navigate(NavRoute.TrophiesGame(it))
                    },
                    onCommentsClicked = {
                        navController.navigate(NavRoute.Comments(it))
                    }
                )

                xbn(
                    navController = navController,
                    paddingValues = bottomPadding,
                    snackbarHostState = snackbarHostState,
                    inMemoryCache = activity.xbnInMemoryCache,
                    onLinkGoogleAccount = {
                        navController.navigate(NavRoute.LinkGoogleAccount)
                    },
                    onGameClicked = {
                        navController.navigate(NavRoute.TrophiesGame(it))
                    },
                    onCommentsClicked = {
                        navController.navigate(NavRoute.Comments(it))
                    }
                )

                steam(
                    navController = navController,
                    paddingValues = bottomPadding,
                    snackbarHostState = snackbarHostState,
                    onLinkSteamAccountClicked = {
                        navController.navigate(NavRoute.LinkSteamAccount)
                    },
                    onGameClicked = {
                        navController.navigate(NavRoute.TrophiesGame(it))
                    }
                )

                settings(
                    navController = navController,
                    paddingValues = bottomPadding,
                    snackbarHostState = snackbarHostState,
                    authClient = activity.googleAuthClient,
                    onWalkthroughs = {
                        navController.navigate(NavRoute.Walkthroughs)
                    },
                    onDataPrivacyClicked = {
                        navController.navigate(
                            NavRoute.WebView.function(
                                "https://privacy.app.example/",
                                "Privacy Policy"
                            )
                        )
                    },
                    onRulesClicked = {
                        navController.navigate(
                            NavRoute.WebView.function(
                                "https://rules.app.example/",
                                "Rules"
                            )
                        )
                    }
                )

                walkthrough(
                    navController = navController,
                    paddingValues = bottomPadding,
                    onArticlePressed = {
                        navController.navigate(NavRoute.WalkthroughArticle)
                    },
                    onYoutubeVideoClicked = {
                        navController.navigate(NavRoute.WalkthroughVideo)
                    }
                )

                store(
                    navController = navController,
                    paddingValues = bottomPadding,
                    snackbarHostState = snackbarHostState
                )

                // The video id and start time travel as typed route arguments and are rebuilt from
                // the back stack entry.
                composable<YouTubeVideoRoute> { backStackEntry ->
                    val route = backStackEntry.toRoute<YouTubeVideoRoute>()
                    YouTubeVideo(
                        videoId = route.videoId,
                        startSeconds = route.startSeconds
                    )
                }
            }

            // This is composed after the NavHost, so while the view model reports loading it
            // covers whichever screen is current.
            if (state.isLoading) {
                LoadingScreen()
            }
        }
    }
}
