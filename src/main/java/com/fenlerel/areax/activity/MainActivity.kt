/*
 * Entry activity of the app. In onCreate it shows the splash screen, opens the Room database so
 * pending migrations run, and runs the view model's startup checks. It then caches territory data,
 * may prompt for exact-alarm permission, picks the landing or tab graph depending on whether a
 * user is logged in, and sets the Compose content. Push or alarm extras are turned into a route
 * once, on a fresh start. Inside the content, that route and any later view-model Navigate events
 * go through the same NavController. psnRoute, xbnRoute and steamRoute map a network section or
 * list id to the matching navigation route object.
 */
package com.fenlerel.areax.activity

import android.app.AlarmManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.LaunchedEffect
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.navigation.compose.rememberNavController
import com.fenlerel.areax.navigation.graph.ConnectionsTabRoute
import com.fenlerel.areax.navigation.graph.GameSearchTabRoute
import com.fenlerel.areax.navigation.graph.NavRouteTab
import com.fenlerel.areax.navigation.graph.NewsTabRoute
import com.fenlerel.areax.navigation.graph.ProfileTabRoute
import com.fenlerel.areax.notifications.FeatureActionNotification
import com.fenlerel.areax.notifications.FeatureActionNotificationType
import com.fenlerel.areax.notifications.PushNotificationType
import com.fenlerel.areax_user_domain.model.list.CustomListType
import com.fenlerel.areax_user_domain.model.psn_list.PSNListType
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider
import com.fenlerel.core_domain.domain.preferences.UserPreferences
import com.fenlerel.core_domain.domain.utils.LogoutHandler
import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.game_domain.util.TerritoryUtil
import com.fenlerel.news_domain.model.NewsFeedItem
import com.fenlerel.news_domain.repository.NewsInMemoryCache
import com.fenlerel.news_feed_presentation.navigation.NewsArticleRoute
import com.fenlerel.onboarding_presentation.navigation.NavRouteLanding
import com.fenlerel.playstation_network_domain.repository.PSNInMemoryCache
import com.fenlerel.playstation_network_presentation.navigation.PSNCustomFriendsListRoute
import com.fenlerel.playstation_network_presentation.navigation.PSNCustomGamesListRoute
import com.fenlerel.playstation_network_presentation.navigation.PSNCustomTrophyListRoute
import com.fenlerel.playstation_network_presentation.navigation.PSNFriendsRoute
import com.fenlerel.playstation_network_presentation.navigation.PSNGamesRoute
import com.fenlerel.playstation_network_presentation.navigation.PSNPlatinumsRoute
import com.fenlerel.playstation_network_presentation.navigation.PSNProfileRoute
import com.fenlerel.playstation_network_presentation.navigation.PSNTrophyCabinetRoute
import com.fenlerel.profile_domain.model.PSNSectionType
import com.fenlerel.profile_domain.model.SteamSectionType
import com.fenlerel.profile_domain.model.XBNSectionType
import com.fenlerel.profile_presentation.navigation.CreateCustomListRoute
import com.fenlerel.profile_presentation.navigation.GameOfTheYearRoute
import com.fenlerel.profile_presentation.navigation.WishlistRoute
import com.fenlerel.steam_network_presentation.navigation.SteamFriendsRoute
import com.fenlerel.steam_network_presentation.navigation.SteamGamesRoute
import com.fenlerel.steam_network_presentation.navigation.SteamProfileRoute
import com.fenlerel.xbox_network_domain.repository.XBNInMemoryCache
import com.fenlerel.xbox_network_presentation.navigation.XBNAchievementCollectionRoute
import com.fenlerel.xbox_network_presentation.navigation.XBNAwardsRoute
import com.fenlerel.xbox_network_presentation.navigation.XBNCustomAchievementsListRoute
import com.fenlerel.xbox_network_presentation.navigation.XBNCustomAwardsListRoute
import com.fenlerel.xbox_network_presentation.navigation.XBNCustomFriendsListRoute
import com.fenlerel.xbox_network_presentation.navigation.XBNCustomGamesListRoute
import com.fenlerel.xbox_network_presentation.navigation.XBNFriendsRoute
import com.fenlerel.xbox_network_presentation.navigation.XBNGamesRoute
import com.fenlerel.xbox_network_presentation.navigation.XBNProfileRoute
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    var bottomBarHeightPx = 0f

    /**
     * Each of these lateinit fields throws UninitializedPropertyAccessException if read before
     * injection has run.
     */
    @Inject lateinit var db: AreaXDatabase
    @Inject lateinit var userRepository: LoggedInUserRepository
    @Inject lateinit var userRepositoryProvider: UserRepositoryProvider
    @Inject lateinit var userPrefs: UserPreferences
    @Inject lateinit var newsInMemoryCache: NewsInMemoryCache
    @Inject lateinit var psnInMemoryCache: PSNInMemoryCache
    @Inject lateinit var xbnInMemoryCache: XBNInMemoryCache
    @Inject lateinit var viewModel: MainActivityViewModel
    @Inject lateinit var logoutHandler: LogoutHandler

    //Google
    val googleAuthClient: GoogleSignInClient by lazy {
        // Builds on the default sign-in options and asks for an ID token for the given web client
        // id, plus the account id and basic profile.
        val policy = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestId()
            .requestProfile()
            .build()
        // Being lazy, the client is built on first access, when the activity context passed here
        // is already set up.
        GoogleSignIn.getClient(this, policy)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library expects this call before super.onCreate so it can swap the
        // launch theme.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        //Displays content behind status bar and navigation bar
        enableEdgeToEdge()

        //Need access to roomDB on startup for running migrations. This opens the database bits
        db.openHelper.readableDatabase

        //Conduct initial startup checks
        viewModel.databaseMigrated()
        // Both startup checks run before the logged-in user is read below for the alarm check and
        // the start route.
        viewModel.updateUser(this)

        // Caches territory data from resources before any screen is composed.
        TerritoryUtil.cacheTerritory(resources)

        // Can open the system settings screen before the content is set.
        checkAlarmPermissions()

        //Set content
        val route = if (userRepository.user() != null) NavRouteTab
        else NavRouteLanding
        // Tab routes in the order they are handed to the content builder.
        val tabs = listOf(
            NewsTabRoute,
            ProfileTabRoute,
            GameSearchTabRoute,
            ConnectionsTabRoute
        )
        // A recreated activity keeps the push's screen on its restored back stack.
        val notificationRoute = if (savedInstanceState == null) notificationData() else null
        setContent {
            // rememberNavController keeps one controller across recompositions of this content.
            val navController = rememberNavController()

            //Forward navigation events from the view model
            LaunchedEffect(true) {
                // The NavHost inside the Scaffold sets its graph after this effect starts, so wait for
                // its first destination before navigating.
                navController.currentBackStackEntryFlow.first()
                // A pending notification route is navigated to once, before view-model events are
                // handled.
                notificationRoute?.let { navController.navigate(it) }
                // collect suspends for as long as the effect lives; the constant key means
                // recomposition never restarts it.
                viewModel.uiEvent.collect { event ->
                    if (event is MainActivityEvent.Navigate) {
                        // Only Navigate events are acted on here; any other event type is dropped.
                        navController.navigate(event.route)
                    }
                }
            }

            // Builds the content object and invokes it right away to compose the UI.
            MainActivityOnCreateContent(tabs, this, route, navController)()
        }

        //Perform checks for new session
        viewModel.performNewSessionChecks(this)
    }

    /**
     * A listId equal to a built-in PSN section's listId opens that section's fixed screen; any
     * other id is treated as a custom list and routed by listType. For example, the PLATINUMS
     * section's id gives PSNPlatinumsRoute(userId), while an unknown id with listType TROPHIES
     * gives PSNCustomTrophyListRoute(userId, listId). The return type is Any because the route
     * classes share no common type here.
     */
    fun psnRoute(listId: String, listType: PSNListType, userId: String) : Any {
        // If two sections shared a listId, the first entry in declaration order would win.
        val section = PSNSectionType.entries.firstOrNull { it.listId == listId }
        return section?.let {
            when(it) {
                PSNSectionType.TROPHIES -> PSNGamesRoute(userId = userId)
                PSNSectionType.PROFILE -> PSNProfileRoute(userId = userId)
                PSNSectionType.FRIENDS -> PSNFriendsRoute
                PSNSectionType.CABINET -> PSNTrophyCabinetRoute
                PSNSectionType.PLATINUMS -> PSNPlatinumsRoute(userId = userId)
                PSNSectionType.CUSTOM -> PSNProfileRoute(userId = userId)
            }
        } ?: run {
            when (listType) {
                PSNListType.GAMES -> PSNCustomGamesListRoute(userId, listId = listId)
                PSNListType.TROPHIES -> PSNCustomTrophyListRoute(userId, listId = listId)
                PSNListType.FRIENDS -> PSNCustomFriendsListRoute(userId, listId = listId)
            }
        }
    }

    /**
     * Same lookup as psnRoute: a built-in section id opens its fixed screen, otherwise listType
     * picks the custom list screen. EMERALDS, COMPLETIONS and AWARDS lists all open the custom
     * awards list screen.
     */
    fun xbnRoute(listId: String, listType: XBNListType, userId: String) : Any {
        val section = XBNSectionType.entries.firstOrNull { it.listId == listId }
        return section?.let {
            when(it) {
                XBNSectionType.ACHIEVEMENTS -> XBNGamesRoute(userId)
                XBNSectionType.PROFILE -> XBNProfileRoute(userId)
                XBNSectionType.FRIENDS -> XBNFriendsRoute
                XBNSectionType.COLLECTION -> XBNAchievementCollectionRoute
                XBNSectionType.AWARDS -> XBNAwardsRoute(userId)
                XBNSectionType.CUSTOM -> XBNProfileRoute(userId)
            }
        } ?: run {
            when (listType) {
                XBNListType.GAMES -> XBNCustomGamesListRoute(userId, listId = listId)
                XBNListType.ACHIEVEMENTS -> XBNCustomAchievementsListRoute(userId, listId = listId)
                XBNListType.FRIENDS -> XBNCustomFriendsListRoute(userId, listId = listId)
                XBNListType.EMERALDS,
                XBNListType.COMPLETIONS,
                XBNListType.AWARDS -> XBNCustomAwardsListRoute(userId, listId = listId)
            }
        }
    }

    /**
     * Steam has no custom lists, so each section type maps straight to its screen with the user
     * id.
     */
    fun steamRoute(type: SteamSectionType, userId: String) : Any {
        return when(type) {
            SteamSectionType.GAMES -> SteamGamesRoute(userId)
            SteamSectionType.PROFILE -> SteamProfileRoute(userId)
            SteamSectionType.FRIENDS -> SteamFriendsRoute(userId)
        }
    }

    /** Asks for the exact alarm permission when the user has wishlist items **/
    private fun checkAlarmPermissions() {
        // A null user or an empty wishlist skips the check; canScheduleExactAlarms exists only
        // from API 31 (S), hence the version guard.
        if (userRepository.user()?.wishlist.orEmpty().isNotEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val alarmManager = getSystemService(AlarmManager::class.java)!!
            if (!alarmManager.canScheduleExactAlarms()) {
                val intent = Intent().apply {
                    action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
                    // The package URI makes the settings screen open on this app's own entry.
                    data = Uri.parse("package:$packageName")
                }
                // This runs on every onCreate, recreation included, for as long as the permission
                // is not granted.
                startActivity(intent)
            }
        }
    }

    /**
     * The screen a push opens, or null. StartActivity hands a push on under these extras; the
     * wishlist alarm's notification opens this activity with its dataType alone.
     */
    private fun notificationData() : Any? {
        // dataType arrives as a string; a missing or non-numeric value gives a null int here.
        val dataTypeString = intent?.extras?.getString("dataType")
        val dataTypeInt = dataTypeString?.toIntOrNull()
        val dataType = PushNotificationType.type(dataTypeInt)
        // Without a logged-in user no route is built and no extra is read, so a news item is not
        // cached either.
        val userId = userRepository.user()?.id ?: return null

        // Extras are checked in order: news item, then feature action, then wishlist. The first
        // match returns.
        intent.getParcelableExtra<NewsFeedItem>("EXTRA_NEWS_ITEM")?.let {
            // As in the feed, the article screen reads the item from the cache.
            newsInMemoryCache.setSelectedNewsItem(it)
            return NewsArticleRoute(it.article.id)
        }
        // The return inside let leaves the function, so an UNKNOWN action gives null even if a
        // wishlist extra is also present.
        intent.getParcelableExtra<FeatureActionNotification>("FEATURE_ACTION")?.let {
            return when (it.actionType) {
                FeatureActionNotificationType.GOTY_CREATE -> GameOfTheYearRoute(userId)
                FeatureActionNotificationType.TOP_TEN_CREATE -> CreateCustomListRoute(CustomListType.AREAX)
                FeatureActionNotificationType.UNKNOWN -> null
            }
        }
        // The wishlist screen opens when EXTRA_WISHLIST is present with any value, or when
        // dataType maps to WISHLIST.
        return if (intent.hasExtra("EXTRA_WISHLIST") || dataType == PushNotificationType.WISHLIST) WishlistRoute(userId) else null
    }
}
