/*
 * Runs the app's main tabbed screen, where one page is visible at a time. Home, profile, games and
 * friends each have their own container, and every other page shares one generic container. Page
 * fragments are created lazily and kept in the fragments map, so going back to a page reuses the
 * same instance; displayFragment is the path that switches pages. The activity is the listener for
 * many child fragments, adapters and feed views, and turns their callbacks into activity launches,
 * modals in modal_fragment_layout, or calls into the view model and the list coordinator. Page
 * scroll callbacks drive an auto-hiding bottom tab bar, and local broadcasts refresh pages or send
 * the user to onboarding on logout.
 */
package com.valnonix.benjaminwordsworth.area_x.activities

import android.Manifest
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.activities.news.NewsArticleActivity
import com.valnonix.benjaminwordsworth.area_x.activities.news.NewsArticleWebActivity
import com.valnonix.benjaminwordsworth.area_x.activities.news.NewsGroupActivity
import com.valnonix.benjaminwordsworth.area_x.activities.news.NewsProfileAdvertActivity
import com.valnonix.benjaminwordsworth.area_x.activities.news.NewsReviewsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.psn.PSNGamesActivity
import com.valnonix.benjaminwordsworth.area_x.activities.psn.PSNLoginActivity
import com.valnonix.benjaminwordsworth.area_x.activities.steam.SteamLoginActivity
import com.valnonix.benjaminwordsworth.area_x.activities.userprofile.CollectionStatsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.userprofile.CreateCollectionActivity
import com.valnonix.benjaminwordsworth.area_x.activities.userprofile.FranchiseStatsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.userprofile.RatingStatsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.userprofile.UserListFormActivity
import com.valnonix.benjaminwordsworth.area_x.activities.xbl.XboxLiveGamesActivity
import com.valnonix.benjaminwordsworth.area_x.activities.xbl.XboxLiveLoginActivity
import com.valnonix.benjaminwordsworth.area_x.engine.AddGameToListsCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.PermissionRequestHelper
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.UserStatsSectionAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.enums.ActionSheetItemType
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.TrackKey
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.PageType
import com.valnonix.benjaminwordsworth.area_x.enums.news.FeatureActionNotificationType
import com.valnonix.benjaminwordsworth.area_x.enums.news.FeedProfileAdvertItem
import com.valnonix.benjaminwordsworth.area_x.enums.news.FeedProfileAdvertType
import com.valnonix.benjaminwordsworth.area_x.enums.user.UserAvatarType
import com.valnonix.benjaminwordsworth.area_x.enums.user.UserProfileOption
import com.valnonix.benjaminwordsworth.area_x.extensions.animateOutFragementWithTag
import com.valnonix.benjaminwordsworth.area_x.extensions.cancelFragementWithTag
import com.valnonix.benjaminwordsworth.area_x.extensions.cancelFragmentWithTag
import com.valnonix.benjaminwordsworth.area_x.fragments.FriendsFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.GameFeedFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.IconSelectFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.IconSelectType
import com.valnonix.benjaminwordsworth.area_x.fragments.SearchFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.SettingsFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.TermsOfServiceFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.UserProfileFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.ActionSheetFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.ActionSheetItem
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.ListSelectionFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.PlatformSelectFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.news.NewsFeedFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.settings.SupportOptionsFragment
import com.valnonix.benjaminwordsworth.area_x.interfaces.FragmentScrollListener
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameFeedSelector
import com.valnonix.benjaminwordsworth.area_x.interfaces.OnScrollResult
import com.valnonix.benjaminwordsworth.area_x.interfaces.SettingsDisplayer
import com.valnonix.benjaminwordsworth.area_x.interfaces.UserProfileListener
import com.valnonix.benjaminwordsworth.area_x.interfaces.news.NewsArticleSelector
import com.valnonix.benjaminwordsworth.area_x.interfaces.news.NewsGroupSelector
import com.valnonix.benjaminwordsworth.area_x.interfaces.news.NewsReviewsSelector
import com.valnonix.benjaminwordsworth.area_x.interfaces.news.NewsVideoSelector
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.models.SearchConfig
import com.valnonix.benjaminwordsworth.area_x.models.navigation.UserProfileStartData
import com.valnonix.benjaminwordsworth.area_x.models.news.GameVideoNewsItem
import com.valnonix.benjaminwordsworth.area_x.models.news.NewsReviewItem
import com.valnonix.benjaminwordsworth.area_x.models.news.UserNewsGroup
import com.valnonix.benjaminwordsworth.area_x.models.notifications.FeatureActionNotification
import com.valnonix.benjaminwordsworth.area_x.models.user.Avatars
import com.valnonix.benjaminwordsworth.area_x.services.helpers.ConnectivityReceiver
import com.valnonix.benjaminwordsworth.area_x.storage.databases.Database
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsFeedItem
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsItemUserStatus
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsItemUserStatusList
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.viewmodels.MainDrawerActivityViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.NewVersionViewModel
import com.valnonix.benjaminwordsworth.area_x.views.gamefeed.GameFeedView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.FirebaseMessaging

import java.io.InputStream
import java.io.Serializable

/**
 * Child fragments, adapters and feed views call back through the many interfaces listed here.
 * Every callback reads and writes the same activity state: the page map, the current page and the
 * tab-bar flags.
 */
class MainDrawerActivity : ProfileSelectionActivity(),
    NavigationView.OnNavigationItemSelectedListener
    ,
    GameFeedSelector, PlatformSelectFragment.PlatformSelectFragmentListener, UserStatsSectionAdapter.UserStatsSectionSelector,
    ConnectivityReceiver.ConnectivityReceiverListener,
    IconSelectFragment.OnIconSelectListener, ListSelectionFragment.ListSelectionListener,
    NewsArticleSelector, NewsGroupSelector, NewsReviewsSelector, NewsVideoSelector,
    SupportOptionsFragment.SupportOptionsListener, TermsOfServiceFragment.TermsOfServiceListener, FragmentScrollListener, UserProfileListener,
    ActionSheetFragment.ActionSheetListener, SettingsDisplayer, SearchFragment.SearchGamesListener {

    companion object {
        /**
         * Tag cancelled by the back press, by listItemSelected and by listItemSelectionCancelled.
         */
        const val TAG_FILTER_FRAG: String = "filterFragmentMainDrawer"
        /**
         * Request code for UserListFormActivity. onActivityResult opens the returned list only
         * when this code comes back with a non-empty listId.
         */
        const val CREATE_LIST_REQUEST_CODE = 2000
        /**
         * Passed with the notification permission request made in onResume.
         */
        const val REQUEST_NOTIFICATION_PERMISSIONS = 3000
    }

    // Shared tag for modals placed in modal_fragment_layout from here: the platform picker and the
    // profile options action sheet. It is also handed to the list coordinator. Cancelling this tag
    // closes whichever of them is showing.
    val TAG_PLATFORM_FILTERS = "platformFilters"
    // Tag of the search fragment in search_fragment_layout. Platform choices,
    // searchGamesChoosePlatform and the back press look the fragment up by this tag.
    val TAG_SEARCH = "searchFragment"
    // Request code for the system image picker used for a custom avatar. onActivityResult
    // recognises the avatar result by its data URI, not by this code.
    val TAG_PICK_IMAGE = 100

    // Used by addGame and platformFiltersSelected, and kept for the activity's whole lifetime.
    private val listGameCoordinator = AddGameToListsCoordinator(false)
    // Registered for connectivity broadcasts in onCreate and unregistered in onDestroy. Its
    // listener is pointed back at this activity on each onResume.
    private val connectivityReceiver = ConnectivityReceiver()

    // Lazily created fragment for each page type. No entry is ever removed here, so
    // addFragmentForPageType skips pages that are already present and later visits reuse the same
    // instance.
    private val fragments = mutableMapOf<PageType, Fragment?>()
    // The page whose container is visible. It stays NONE until onCreate reads the start screen.
    // Scroll callbacks from any other page are ignored by comparing against it.
    private var currentPageType: PageType = PageType.NONE

    // Created in onCreate after Database.initialise. It handles avatar saves and ratings and
    // exposes the user coordinator used for bundles and login checks.
    private lateinit var viewModel: MainDrawerActivityViewModel
    private var doesDrawerHeaderNeedSetup: Boolean = true

    private val currentGameServicesInHeader = arrayListOf<GameServiceType>()
    // The feed view that last opened the platform picker. When a selection is not for a search or
    // a list add, platformFiltersSelected applies the chosen platforms to it. It stays set after
    // use.
    private var selectedGameFeedView: GameFeedView? = null
    // Its vertical constraints are rewired by hideTabBar and showTabBar to slide it off and on
    // screen.
    private lateinit var bottomNavView: BottomNavigationView

    // Layouts
    private lateinit var homeLayout: RelativeLayout
    private lateinit var profileLayout: RelativeLayout
    private lateinit var gamesLayout: RelativeLayout
    private lateinit var friendsLayout: RelativeLayout
    // Generic container shared by every page type that has no dedicated container, such as
    // settings and search.
    private lateinit var fragmentsLayout: RelativeLayout

    // TabBar auto hide
    private var previousScroll: Int? = null
    // hideTabBar and showTabBar return early when this already matches the requested state.
    // addGame also passes it to the coordinator.
    private var isTabBarHidden: Boolean = false
    // Counts consecutive upward ScrollView moves. The bar shows only once four have already been
    // counted, so the fifth upward step in a row reveals it.
    private var showScrollCounter = 0
    // Counts consecutive downward ScrollView moves. The bar hides once two have been counted, so
    // the third downward step hides it.
    private var hideScrollCounter = 0

    // The order here matters. The database is initialised before the view model and LoggedInUser
    // are created. The theme is applied before the layout is inflated. Receivers and views are
    // wired next. Finally the start page is shown and any launch intent action is handled.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Database.initialise()
        viewModel = MainDrawerActivityViewModel()
        LoggedInUser.initialise()

        ThemeHelper.applyUserSelectedTheme(this)
        setContentView(R.layout.activity_main_drawer)
        // NO_LIMITS lets the window draw behind the system bars, which is why the tab bar is
        // padded by the nav bar height below.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        // All six user-data actions share one receiver, but its onReceive acts only on
        // game_service. The other registered actions reach it and are ignored.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(userUpdatedReceiver, IntentFilter("game_service"))
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(userUpdatedReceiver, IntentFilter("user_settings"))
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(userUpdatedReceiver, IntentFilter("user_profile"))
        // The logout receiver is separate so it can replace this screen with onboarding.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(logoutReceiver, IntentFilter("logout"))

        LocalBroadcastManager.getInstance(this)
            .registerReceiver(userUpdatedReceiver, IntentFilter("areax_avatar"))
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(userUpdatedReceiver, IntentFilter("psn_avatar"))
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(userUpdatedReceiver, IntentFilter("xbox_avatar"))

        // The connectivity broadcast is a system broadcast, so it is registered on the activity
        // rather than the local manager. It is unregistered in onDestroy.
        this.registerReceiver(
            connectivityReceiver,
            IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        )

        bottomNavView = findViewById(R.id.bottom_nav_view)
        homeLayout = findViewById(R.id.home_fragment_layout)
        profileLayout = findViewById(R.id.profile_layout)
        gamesLayout = findViewById(R.id.games_layout)
        friendsLayout = findViewById(R.id.friends_layout)
        fragmentsLayout = findViewById(R.id.fragment_layout)

        // The start page arrives as a PageType ordinal under START_SCREEN. It falls back to HOME
        // when the extra or the whole extras bundle is missing.
        val pageInt = intent.extras?.getInt("START_SCREEN", PageType.HOME.ordinal) ?: PageType.HOME.ordinal
        // This is a var because the tab listener below captures and reassigns it.
        var pageType = PageType.pageType(pageInt)
        currentPageType = pageType
        
        // Adjust for device navbar height
        val navBottomPadding = Math.max(bottomNavView.paddingBottom, LayoutUtility.getNavBarHeight(this))
        if (navBottomPadding > 0) {
            val barHeight = resources.getDimensionPixelSize(R.dimen.tab_bar_height) + navBottomPadding
            val layoutParams = bottomNavView.layoutParams
            layoutParams.height = barHeight
            bottomNavView.layoutParams = layoutParams
            bottomNavView.setPadding(bottomNavView.paddingLeft, bottomNavView.paddingTop, bottomNavView.paddingRight, navBottomPadding)
        }

        // Each tab calls displayFragment only when it is not already current, so reselecting a tab
        // does nothing. Setting selectedItemId in correctNavSelections also invokes this listener.
        // Because displayFragment has already updated currentPageType by then, that re-entry is a
        // no-op. Returning true keeps the tapped item selected.
        bottomNavView.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.bottom_nav_home -> {
                    if (currentPageType != PageType.HOME) {
                        pageType = PageType.HOME
                        displayFragment(pageType)
                    }
                }
                R.id.bottom_nav_games -> {
                    if (currentPageType != PageType.GAMES) {
                        pageType = PageType.GAMES
                        displayFragment(pageType)
                    }
                }
                R.id.bottom_nav_profile -> {
                    if (currentPageType != PageType.PROFILE) {
                        pageType = PageType.PROFILE
                        displayFragment(pageType)
                    }
                }
                R.id.bottom_nav_friends -> {
                    if (currentPageType != PageType.FRIENDS) {
                        pageType = PageType.FRIENDS
                        displayFragment(pageType)
                    }
                }
            }
            true
        }

        // Display
        displayFragment(pageType)

        // The new-version screen opens on top of the start page, which is already displayed
        // beneath it.
        val newVersionViewModel = NewVersionViewModel()
        if (newVersionViewModel.displayNewVersion()) {
            // Show new version screen.
            val intent = Intent(this, NewVersionActivity::class.java)
            startActivity(intent)
        }

        // The token fetch is asynchronous. resolveIntentActions then handles any news,
        // notification or profile-link extras in the launch intent.
        updatePushToken()
        resolveIntentActions()
    }

    // Runs on every resume. It re-points the connectivity listener, reapplies the tab font, clears
    // every notification the app has posted, preloads the hidden profile and friends pages, and
    // may ask for the notification permission.
    override fun onResume() {
        super.onResume()
        ConnectivityReceiver.setConnectivityReceiverListener(this)
        setNavFont(this, bottomNavView)

        (applicationContext!!.getSystemService(AppCompatActivity.NOTIFICATION_SERVICE) as NotificationManager)
            .cancelAll()

        // Preloads the profile fragment into its hidden container. addFragmentForPageType does not
        // change visibility, so it stays hidden. Friends is preloaded only inside this branch:
        // when the current page is profile, or the profile already exists, friends is not added
        // here.
        if (currentPageType != PageType.PROFILE && fragments[PageType.PROFILE] == null) {
            addFragmentForPageType(PageType.PROFILE)

            if (currentPageType != PageType.FRIENDS && fragments[PageType.FRIENDS] == null) {
                addFragmentForPageType(PageType.FRIENDS)
            }
        }

        // Request push notification permissions.
        if (PermissionRequestHelper.shouldRequestPushNotificationPermissions()) {
            // Asked on every resume for as long as the helper says the request should be made.
            this.requestPermissions(
                arrayOf<String>(Manifest.permission.POST_NOTIFICATIONS),
                REQUEST_NOTIFICATION_PERMISSIONS
            )
        }
    }

    // On a game service change, reloads the profile header and the friends page's current service.
    // Each refresh is skipped if its fragment has not been created yet.
    private val userUpdatedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "game_service") {
                val fragment = fragments[PageType.PROFILE] as? UserProfileFragment
                fragment?.reloadHeader(false)

                val friendsFragment = fragments[PageType.FRIENDS] as? FriendsFragment
                friendsFragment?.reloadCurrentGameService()
            }
        }
    }

    // Opens onboarding and finishes this activity, so back cannot return to the main screen after
    // logout.
    private val logoutReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "logout") {
                val i = Intent(this@MainDrawerActivity, OnboardingActivity::class.java)
                startActivity(i)
                finish()
            }
        }
    }

    // Unregisters everything registered in onCreate. One unregister call removes
    // userUpdatedReceiver from all six of its filters.
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(userUpdatedReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(logoutReceiver)
        this.unregisterReceiver(connectivityReceiver)
    }

    // Non-OK results are ignored. A CREATE_LIST_REQUEST_CODE result carrying a listId opens that
    // list on the profile page. Otherwise, any OK result with a data URI is decoded as the new
    // AreaX avatar.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val selectedUri: Uri? = data?.data
        if (resultCode == RESULT_OK) {
            val listId: String? = data?.getStringExtra("listId")
            if (!listId.isNullOrEmpty() && requestCode == CREATE_LIST_REQUEST_CODE) {
                showList(listId)
            } else if (selectedUri != null) {
                try {
                    // use closes the stream even if decoding throws. Failures while opening,
                    // decoding or saving are printed and otherwise dropped.
                    val inputStream: InputStream? = contentResolver.openInputStream(selectedUri)
                    val image = inputStream.use { BitmapFactory.decodeStream(it) }
                    viewModel.saveUserAvatar(image, GameServiceType.AREAX)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    // Closes overlays before navigating. The platform/action-sheet modal, the search fragment and
    // the filter fragment are each asked to close in one pass, not stopping at the first. The
    // Boolean results decide what happens next. super is never called, so back never finishes this
    // activity.
    override fun onBackPressed() {
        try {
            val cancelledPlatformFilters =
                cancelFragementWithTag(TAG_PLATFORM_FILTERS)
            val animatedOutSearch =
                animateOutFragementWithTag(TAG_SEARCH, R.id.search_fragment_layout)
            val cancelledFilter = cancelFragementWithTag(TAG_FILTER_FRAG)

            // The icon picker is checked after the three closes above have already run. It returns
            // before the tab fallback even when none of them closed anything.
            val iconFrag =
                this.supportFragmentManager.findFragmentByTag(UserListFormActivity.ICON_FRAG_TAG)
            if (iconFrag != null) {
                animateOutFragementWithTag(UserListFormActivity.ICON_FRAG_TAG,
                    R.id.modal_fragment_layout
                )
                return
            }

            // Only when nothing closed does back navigate. For example, on the games tab with home
            // created, back switches to home. A second back, with home visible, moves the whole
            // task to the background.
            if (!cancelledPlatformFilters && !animatedOutSearch && !cancelledFilter) {
                // Go to home tab
                if (homeLayout.visibility == View.GONE && fragments[PageType.HOME] != null) {
                    currentPageType = PageType.HOME
                    displayFragment(currentPageType)
                } else {
                    moveTaskToBack(true)
                }
            }
        } catch (e: Exception) {
        }
    }

    // Maps drawer items to pages. The trophies and achievements items open the PSN or Xbox Live
    // games screens instead, and return false so the drawer item is not marked selected. Unknown
    // ids leave the page unchanged and return true.
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        var pageType = currentPageType
        when (item.itemId) {
            R.id.nav_home -> {
                pageType = PageType.HOME
            }
            R.id.nav_profile_overview -> {
                pageType = PageType.PROFILE
            }
            R.id.nav_games -> {
                pageType = PageType.GAMES
            }
            R.id.nav_profile_trophies -> {
                // Show PSN games.
                CachedValues.cachedUserBundle = viewModel.userCoordinator.userBundle()
                val psnIntent = Intent(this, PSNGamesActivity::class.java)
                startActivity(psnIntent)
                return false
            }
            R.id.nav_profile_achievements -> {
                // Show Xbox Live games.
                CachedValues.cachedUserBundle = viewModel.userCoordinator.userBundle()
                val xblIntent = Intent(this, XboxLiveGamesActivity::class.java)
                startActivity(xblIntent)
                return false
            }
            R.id.nav_profile_settings -> pageType = PageType.SETTINGS
        }

        // Selecting the current page returns without redisplaying, so no page-view event is logged
        // twice.
        if (pageType == currentPageType) {
            return true
        }
        currentPageType = pageType
        displayFragment(currentPageType)
        return true
    }

    // Shows settings in the generic container. It skips everything when settings is already
    // current.
    override fun showSettings() {
        if (this.currentPageType == PageType.SETTINGS) {
            return
        }
        this.currentPageType = PageType.SETTINGS
        this.displayFragment(this.currentPageType)
    }

    // Walks the view tree recursively and sets the asset font on every TextView it reaches, which
    // includes the tab labels. A new Typeface is loaded for each TextView. Each call has its own
    // try, so a failure on one view is swallowed there and the walk goes on with its siblings.
    fun setNavFont(context: Context, v: View) {
        try {
            if (v is ViewGroup) {
                for (i in 0 until v.childCount) {
                    setNavFont(context, v.getChildAt(i))
                }
            } else if (v is TextView) {
                val typeface: Typeface = Typeface
                    .createFromAsset(context.assets, "Montserrat-SemiBold.ttf")
                v.typeface = typeface
            }
        } catch (ex: Exception) {
        }
    }

    // Resets the tab bar to shown with fresh scroll tracking, then records the page before syncing
    // the tab selection so the re-entrant tab listener sees it as current. Next it shows only this
    // page's container and creates the fragment if it is missing. Last, it logs the page view when
    // the page type has an analytic event. customFragment is used only when the page has no
    // fragment yet.
    private fun displayFragment(pageType: PageType, customFragment: Fragment? = null) {
        resetTabBarState()
        currentPageType = pageType
        correctNavSelections()

        // Show/hide layouts
        showHideLayouts()
        addFragmentForPageType(currentPageType, customFragment)

        // Track view.
        pageType.analyticEvent()?.let { analyticEvent ->
            Analytics.logEvent(analyticEvent, null)
        }
    }

    // Adds a page fragment at most once by replacing the page's container with it under the page's
    // tag. Page types with no builder add nothing and leave the entry null, so a later call tries
    // again. commit schedules the transaction, so the fragment is stored in the map before the
    // manager attaches it.
    private fun addFragmentForPageType(pageType: PageType, customFragment: Fragment? = null) {
        val fragmentExists = fragments[pageType] != null
        if (fragmentExists) {
            return
        }
        val fragment = customFragment ?: fragmentForPageType(pageType)
        fragment?.let {
            val transaction = this.supportFragmentManager.beginTransaction()
            transaction.replace(layoutForPageType(pageType), fragment, pageType.tag())
            transaction.commit()
            fragments[pageType] = fragment
        }
    }

    // Builds a fresh fragment for each known page type with a fixed start configuration. Profile
    // opens on no sub-page with an empty list id, and search gets a config with no list. Any other
    // page type yields null.
    private fun fragmentForPageType(pageType: PageType): Fragment? {
        if (pageType == PageType.PROFILE) {
            return UserProfileFragment.Companion.newInstance(
                UserProfileFragment.ProfileStartPage.NONE,
                "", null
            )
        } else if (pageType == PageType.GAMES) {
            return GameFeedFragment.Companion.newInstance()
        } else if (pageType == PageType.SEARCH) {
            return SearchFragment.Companion.newInstance(SearchConfig(null, null, false))
        } else if (pageType == PageType.SETTINGS) {
            return SettingsFragment.Companion.newInstance()
        } else if (pageType == PageType.HOME) {
            return NewsFeedFragment.Companion.newInstance()
        } else if (pageType == PageType.FRIENDS) {
            return FriendsFragment.Companion.newInstance()
        }

        return null
    }

    // The four tab pages have their own containers, so switching between them never replaces
    // another tab's fragment. Every other page shares fragment_layout.
    private fun layoutForPageType(pageType: PageType): Int {
        if (pageType == PageType.HOME) {
            return R.id.home_fragment_layout
        } else if (pageType == PageType.PROFILE) {
            return R.id.profile_layout
        } else if (pageType == PageType.GAMES) {
            return R.id.games_layout
        } else if (pageType == PageType.FRIENDS) {
            return R.id.friends_layout
        }

        // Generic fragment layout.
        return R.id.fragment_layout
    }

    // Only home, games and profile are synced. For friends and the generic-container pages, the
    // tab selection is left as it was.
    private fun correctNavSelections() {
        if (this.currentPageType == PageType.PROFILE) {
            bottomNavView.selectedItemId = R.id.bottom_nav_profile
        } else if (this.currentPageType == PageType.GAMES) {
            bottomNavView.selectedItemId = R.id.bottom_nav_games
        } else if (this.currentPageType == PageType.HOME) {
            bottomNavView.selectedItemId = R.id.bottom_nav_home
        }
    }

    // Exactly one of the five containers is visible at a time. Every page type without its own
    // container falls into the last branch and shows fragment_layout.
    private fun showHideLayouts() {
        if (currentPageType == PageType.HOME) {
            homeLayout.visibility = View.VISIBLE
            profileLayout.visibility = View.GONE
            gamesLayout.visibility = View.GONE
            friendsLayout.visibility = View.GONE
            fragmentsLayout.visibility = View.GONE

        } else if (currentPageType == PageType.PROFILE) {
            homeLayout.visibility = View.GONE
            profileLayout.visibility = View.VISIBLE
            gamesLayout.visibility = View.GONE
            friendsLayout.visibility = View.GONE
            fragmentsLayout.visibility = View.GONE
        } else if (currentPageType == PageType.GAMES) {
            homeLayout.visibility = View.GONE
            profileLayout.visibility = View.GONE
            gamesLayout.visibility = View.VISIBLE
            friendsLayout.visibility = View.GONE
            fragmentsLayout.visibility = View.GONE
        } else if (currentPageType == PageType.FRIENDS) {
            homeLayout.visibility = View.GONE
            profileLayout.visibility = View.GONE
            gamesLayout.visibility = View.GONE
            friendsLayout.visibility = View.VISIBLE
            fragmentsLayout.visibility = View.GONE
        } else {
            homeLayout.visibility = View.GONE
            profileLayout.visibility = View.GONE
            gamesLayout.visibility = View.GONE
            friendsLayout.visibility = View.GONE
            fragmentsLayout.visibility = View.VISIBLE
        }
    }

    // Does nothing when canSelectItem is false. Otherwise it opens the game screen with a
    // shared-element transition from the tapped cover. The cover bitmap goes through CachedValues
    // keyed by game id, while the game and platform value travel in the intent.
    override fun gameSelected(
        game: Game,
        platformType: PlatformType,
        image: Bitmap?,
        transitionImageView: ImageView
    ) {
        if (!canSelectItem()) {
            return
        }

        // Set cached values.
        CachedValues.cacheGameCover(game.id, image)

        // Show the game.
        val gameIntent = Intent(this, GameActivity::class.java)
        gameIntent.putExtra("EXTRA_GAME", game as Serializable)
        gameIntent.putExtra("EXTRA_PLATFORM", platformType.value)
        val options: ActivityOptionsCompat =
            ActivityOptionsCompat.makeSceneTransitionAnimation(
                this, transitionImageView,
                ViewCompat.getTransitionName(transitionImageView) ?: ""
            )
        startActivity(gameIntent, options.toBundle())
    }

    // Remembers the feed view, then opens the platform picker modal with its available and
    // currently selected platforms, using empty lists for nulls. The choice comes back through
    // platformFiltersSelected; dismissal comes through closePlatformFilters.
    override fun gameFeedView(
        gameFeedView: GameFeedView,
        filterPlatforms: ArrayList<PlatformType>?,
        selectedPlatforms: ArrayList<PlatformType>?
    ) {
        selectedGameFeedView = gameFeedView
        val platformSelectFragment = PlatformSelectFragment.newInstance(
            filterPlatforms ?: arrayListOf(),
            selectedPlatforms ?: arrayListOf(),
            gameFeedView.title(),
            null,
            null,
            getString(R.string.platform_filter_button_title),
            true,
            false,
            false,
        )
        supportFragmentManager.beginTransaction().addToBackStack(TAG_PLATFORM_FILTERS)
            .replace(R.id.modal_fragment_layout, platformSelectFragment, TAG_PLATFORM_FILTERS)
            .addToBackStack(null).commit()
    }

    // Delegates entirely to the coordinator. It passes the fragment manager, the modal tag, this
    // activity, the view model and the current tab-bar state.
    override fun addGame(game: Game, list: UserList, image: Bitmap?) {
        listGameCoordinator.addGame(
            game,
            list,
            image,
            supportFragmentManager,
            TAG_PLATFORM_FILTERS,
            this,
            viewModel,
            isTabBarHidden
        )
    }

    // Does nothing when no search fragment is found or its config has no list. Otherwise the cover
    // and that list go to addGame.
    override fun searchGamesChoosePlatform(game: Game, cover: Bitmap?) {
        // The picker's choice comes back through platformFiltersSelected, which hands it to the search.
        (supportFragmentManager.findFragmentByTag(TAG_SEARCH) as? SearchFragment)?.viewModel?.searchConfig?.list?.let { addGame(game, it, cover) }
    }

    // The result returns to onActivityResult, which opens the new list when a listId comes back.
    override fun addNewCustomList() {
        val addListIntent = Intent(this, UserListFormActivity::class.java)
        startActivityForResult(addListIntent, CREATE_LIST_REQUEST_CODE)
    }

    // For the collection type, an empty collection sends the user to create one instead of
    // searching. Otherwise, the list for this type and user opens in a search fragment that slides
    // up in search_fragment_layout under TAG_SEARCH. Back presses then close it.
    override fun addGameCollection(listType: UserListType) {
        if (listType == UserListType.COLLECTION) {
            val userModel = viewModel.userCoordinator.user
            if (userModel.collection.isEmpty()) {
                // Show the create collection flow instead.
                val createCollectionIntent = Intent(this, CreateCollectionActivity::class.java)
                startActivity(createCollectionIntent)
                return
            }
        }

        // Show list search.
        val list = listType.list(viewModel.userCoordinator.user.id)
        val searchFragment = SearchFragment.Companion.newInstance(SearchConfig(list, null, false))
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_up,
                R.anim.slide_out_down
            )
            .replace(R.id.search_fragment_layout, searchFragment, TAG_SEARCH)
            .addToBackStack(null).commit()
    }

    override fun platformFiltersSelected(
        platforms: ArrayList<PlatformType>,
        game: Game?,
        list: UserList?
    ) {
        // Both game and list are set only for the add-to-list case, where a game picked in the search
        // goes back to the search. Otherwise the platforms filter the remembered feed view.
        val searchFragment = supportFragmentManager.findFragmentByTag(TAG_SEARCH) as? SearchFragment
        // The search route wins when the search fragment's selected game has the same id. A game
        // and list without that search selection go to the coordinator. Anything else, including a
        // list without a game, filters the remembered feed view. The modal is closed in every
        // case.
        if (game != null && searchFragment != null && searchFragment.selectedGame?.id == game.id) {
            searchFragment.platformsSelected(platforms, game)
        } else if (game != null && list != null) {
            // The platform filters is actually for a game being added to a list.
            listGameCoordinator.addGameToList(game, list, platforms, this)
        } else {
            // No-op when no feed view has opened the picker.
            selectedGameFeedView?.setFilteredPlatforms(platforms)
        }
        hideModalFragment(TAG_PLATFORM_FILTERS)
    }

    override fun closePlatformFilters() {
        hideModalFragment(TAG_PLATFORM_FILTERS)
    }

    // Only the three stats types open a screen; other list types do nothing. The user bundle goes
    // through CachedValues, and the list for the current user goes in the intent extra.
    override fun userStatSelected(type: UserListType, transitionImageView: ImageView) {
        val activityIntent: Intent? = when (type) {
            UserListType.STATS_COLLECTION -> Intent(this, CollectionStatsActivity::class.java)
            UserListType.STATS_FRANCHISES -> Intent(this, FranchiseStatsActivity::class.java)
            UserListType.STATS_RATINGS -> Intent(this, RatingStatsActivity::class.java)
            else -> null
        }
        activityIntent?.let {
            val options: ActivityOptionsCompat =
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this, transitionImageView,
                    ViewCompat.getTransitionName(transitionImageView) ?: ""
                )
            CachedValues.cachedUserBundle = viewModel.userCoordinator.userBundle()
            it.putExtra("EXTRA_LIST_KEY", type.list(viewModel.userCoordinator.user.id))
            startActivity(it, options.toBundle())
        }
    }

    // Only regained connectivity matters: uploads that failed earlier are retried through
    // LoggedInUser. Losing the connection does nothing.
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected) {
            LoggedInUser.retryFailedUploads()
        }
    }


    // Saves the avatar whose id matches and closes the picker. An unknown icon id saves nothing
    // and leaves the picker open.
    override fun onIconSelected(icon: Int) {
        // User image change, auto save the image.
        Avatars.avatars.firstOrNull { avatar -> avatar.id == icon }?.let { avatar ->
            viewModel.saveAvatar(avatar)
            animateOutFragementWithTag(UserListFormActivity.ICON_FRAG_TAG,
                R.id.modal_fragment_layout
            )
        }
    }

    // Handles the avatar source choice. It always closes the selection list first. The stock
    // choice opens the icon picker 400 ms later, and the custom choice opens the system content
    // picker for image files. A value that maps to no avatar type only closes the list.
    override fun listItemSelected(value: Int) {
        cancelFragementWithTag(TAG_FILTER_FRAG)

        UserAvatarType.type(value)?.let { avatarType ->
            when (avatarType) {
                UserAvatarType.STOCK -> {
                    // The handler is bound to the calling thread's looper. The icon picker is
                    // committed 400 ms after the selection list was cancelled.
                    Handler().postDelayed({
                        val iconFrag = IconSelectFragment.newInstance(
                            0,
                            IconSelectType.AVATAR,
                            false
                        )
                        this.supportFragmentManager.beginTransaction()
                            .setCustomAnimations(
                                R.anim.slide_in_up,
                                R.anim.slide_out_down
                            )
                            .replace(
                                R.id.modal_fragment_layout,
                                iconFrag,
                                UserListFormActivity.ICON_FRAG_TAG
                            )
                            .addToBackStack(null).commit()
                    }, 400)
                }

                UserAvatarType.CUSTOM -> {
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.type = "image/*"
                    // The result arrives in onActivityResult, where the returned URI is decoded
                    // and saved as the AreaX avatar.
                    this.startActivityForResult(intent, TAG_PICK_IMAGE)
                }
            }
        }
    }

    override fun listItemSelectionCancelled() {
        cancelFragementWithTag(TAG_FILTER_FRAG)
    }

    override fun newsArticleSelected(
        newsItem: NewsFeedItem, image: Bitmap?, transitionImageView: ImageView
    ) {
        // Same gate as gameSelected. When canSelectItem is false the tap is ignored.
        if (!this.canSelectItem()) {
            return
        }
        this.displayNewsArticle(newsItem, image, transitionImageView)
    }

    // Every type except game services logs a prompt-viewed event up front; game services log their
    // own event, with the service title, after acting. GOTY and top ten open the advert screen
    // keyed by the type's track key. Create list and collection go to their forms.
    override fun profileAdvertSelected(item: FeedProfileAdvertItem) {
        if (item.type != FeedProfileAdvertType.GAME_SERVICES) {
            Analytics.logEvent(
                AnalyticType.NEWS_FEED_PROMPT_VIEWED,
                mapOf(TrackKey.NEWS_PROMPT_TYPE to item.type.trackKey)
            )
        }

        when (item.type) {
            FeedProfileAdvertType.GOTY_TIMELINE -> {
                val advertIntent = Intent(this, NewsProfileAdvertActivity::class.java)
                advertIntent.putExtra("PROFILE_ADVERT_TYPE", item.type.trackKey)
                this.startActivity(advertIntent)
            }
            FeedProfileAdvertType.TOP_TEN -> {
                val advertIntent = Intent(this, NewsProfileAdvertActivity::class.java)
                advertIntent.putExtra("PROFILE_ADVERT_TYPE", item.type.trackKey)
                this.startActivity(advertIntent)
            }
            FeedProfileAdvertType.GAME_SERVICES -> {
                // Returns with nothing opened and nothing logged when the advert's value is not a
                // GameServiceType.
                val serviceType = item.value as? GameServiceType ?: return

                // Open the games intent if logged in.
                if (this.viewModel.userCoordinator.isLoggedIntoGameService(serviceType)) {
                    CachedValues.cachedUserBundle = viewModel.userCoordinator.userBundle()
                    when (serviceType) {
                        GameServiceType.PSN -> {
                            val psnIntent = Intent(this, PSNGamesActivity::class.java)
                            startActivity(psnIntent)
                        }

                        GameServiceType.XBOXLIVE -> {
                            val xblIntent = Intent(this, XboxLiveGamesActivity::class.java)
                            startActivity(xblIntent)
                        }

                        else -> {}
                    }
                } else {
                    // loginToGameServiceType repeats the login check and ignores services that
                    // have no login screen.
                    this.loginToGameServiceType(serviceType)
                }

                Analytics.logEvent(
                    AnalyticType.NEWS_FEED_PROMPT_VIEWED,
                    mapOf(TrackKey.NEWS_PROMPT_TYPE to "GameService_${serviceType.title()}")
                )
            }
            FeedProfileAdvertType.CREATE_LIST -> this.addNewCustomList()
            FeedProfileAdvertType.COLLECTION -> {
                val intent = Intent(this, CreateCollectionActivity::class.java)
                this.startActivity(intent)
            }
            else -> {}
        }
    }

    override fun gameRated(game: Game, rating: Int) {
        viewModel.gameRated(game, rating)
    }

    // Reuses an existing profile fragment and tells it to show ratings. If none exists yet, a new
    // one starting on the ratings page is added. displayFragment ignores a custom fragment once
    // one is stored, so an existing profile can only be moved to ratings through the first branch.
    override fun viewRatings() {
        val userFragment = fragments[PageType.PROFILE] as? UserProfileFragment
        if (userFragment != null) {
            displayFragment(PageType.PROFILE)
            userFragment.displayRatings()
        } else {
            displayFragment(
                PageType.PROFILE, UserProfileFragment.Companion.newInstance(
                    UserProfileFragment.ProfileStartPage.RATINGS,
                    "",
                    null
                )
            )
        }
    }

    // The logo goes through CachedValues by group id. Statuses are put in the intent only when
    // non-empty, so otherwise the group screen gets no user_statuses extra.
    override fun newsGroupSelected(
        newsGroup: UserNewsGroup, statuses: List<NewsItemUserStatus>, image: Bitmap?,
        transitionImageView: ImageView
    ) {
        // Set cached values.
        CachedValues.cacheNewsGroupLogo(newsGroup.id, image)

        // Show the feed group screen.
        val feedGroupIntent = Intent(this, NewsGroupActivity::class.java)
        feedGroupIntent.putExtra("news_group", newsGroup as Parcelable)
        if (!statuses.isNullOrEmpty()) {
            feedGroupIntent.putExtra("user_statuses", NewsItemUserStatusList(statuses) as Parcelable)
        }
        val options: ActivityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
            this, transitionImageView,
            ViewCompat.getTransitionName(transitionImageView) ?: ""
        )
        startActivity(feedGroupIntent, options.toBundle())
    }

    override fun newsReviewsSelected(
        newsReviews: NewsReviewItem, image: Bitmap?, transitionImageView: ImageView
    ) {
        // Set cached values.
        CachedValues.cacheNewsGroupLogo(newsReviews.gameId, image)

        // Show the news reviews screen.
        val feedReviewsIntent = Intent(this, NewsReviewsActivity::class.java)
        feedReviewsIntent.putExtra("news_reviews", newsReviews as Parcelable)
        val options: ActivityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
            this, transitionImageView,
            ViewCompat.getTransitionName(transitionImageView) ?: ""
        )
        startActivity(feedReviewsIntent, options.toBundle())
    }

    // Only the video's URL is passed to the player screen.
    override fun newsVideoSelected(video: GameVideoNewsItem) {
        val videoIntent = Intent(this, VideoActivity::class.java)
        videoIntent.putExtra(VideoActivity.VIDEO_CODE, video.video.url)
        this.startActivity(videoIntent)
    }

    // Caches the cover by the inner item's id for the next screen. In-app articles get a
    // shared-element transition when a source view is given. Web articles, and launches from a
    // notification (null view), start without one.
    private fun displayNewsArticle(
        newsItem: NewsFeedItem, image: Bitmap?, transitionImageView: ImageView?
    ) {
        // Set cached values.
        CachedValues.cacheNewsArticleCover(newsItem.item.id, image)

        // Show news article.
        val storeIntent = if (newsItem.displayInApp) {
            Intent(this, NewsArticleActivity::class.java)
        } else {
            Intent(this, NewsArticleWebActivity::class.java)
        }

        storeIntent.putExtra("EXTRA_NEWS_ITEM", newsItem as Parcelable)
        if (transitionImageView != null && newsItem.displayInApp) {
            val options: ActivityOptionsCompat =
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this, transitionImageView,
                    ViewCompat.getTransitionName(transitionImageView) ?: ""
                )
            startActivity(storeIntent, options.toBundle())
        } else {
            startActivity(storeIntent)
        }
    }

    // Same reuse rule as viewRatings. An existing profile fragment is shown and told to open the
    // list. Otherwise a new profile fragment starting on that custom list is added.
    private fun showList(listId: String) {
        val userFragment = fragments[PageType.PROFILE] as? UserProfileFragment
        if (userFragment != null) {
            displayFragment(PageType.PROFILE)
            userFragment.displayList(listId)
        } else {
            displayFragment(
                PageType.PROFILE, UserProfileFragment.Companion.newInstance(
                    UserProfileFragment.ProfileStartPage.CUSTOM_LIST, listId, null
                )
            )
        }
    }

    // Delays ScrollView pages with counters. The first call only records the position. Each upward
    // move then bumps the show counter and zeroes the hide counter, and the reverse for downward
    // moves. For example, with zero counters, positions 100, 150, 200, 260 hide the bar on the
    // third downward move. Revealing it again takes five upward moves in a row.
    override fun onScrollViewScrolled(scrollView: ScrollView, pageType: PageType): OnScrollResult {
        if (pageType != currentPageType) {
            return OnScrollResult.NONE
        }

        val currentScroll = scrollView.scrollY
        // Both branches return from the function; the run branch runs only when no previous
        // position is recorded.
        previousScroll?.let {
            var result = OnScrollResult.NONE

            // Equal positions change neither counter. The result reports SHOW or HIDE whenever the
            // threshold is reached, even if the bar is already in that state.
            if (currentScroll < it) {
                if (showScrollCounter >= 4) {
                    showTabBar(true)
                    result = OnScrollResult.SHOW
                }
                showScrollCounter++
                hideScrollCounter = 0
            } else if (currentScroll > it) {
                if (hideScrollCounter >= 2) {
                    hideTabBar(true)
                    result = OnScrollResult.HIDE
                }
                hideScrollCounter++
                showScrollCounter = 0
            }
            previousScroll = scrollView.scrollY
            return result
        } ?: run {
            previousScroll = scrollView.scrollY

            // Just set the scroll if first initialized.
            return OnScrollResult.NONE
        }
    }

    // RecyclerView pages toggle at once by the sign of dy, with no counters. Any upward scroll
    // shows the bar and any downward scroll hides it. A dy of zero reports NONE. Calls for pages
    // other than the current one are ignored.
    override fun onRecyclerViewScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int,
        pageType: PageType
    ): OnScrollResult {
        if (pageType != currentPageType) {
            return OnScrollResult.NONE
        }

        if (dy < 0) {
            // Show.
            showTabBar(true)
            return OnScrollResult.SHOW
        } else if (dy > 0) {
            hideTabBar(true)
            return OnScrollResult.HIDE
        }
        return OnScrollResult.NONE
    }

    // Slides the bar off screen by clearing its vertical constraints and pinning its top to the
    // parent's bottom. When animated, the 200 ms transition has to begin before applyTo so the
    // constraint change is captured.
    private fun hideTabBar(animated: Boolean) {
        if (isTabBarHidden) {
            return
        }
        isTabBarHidden = true

        val layout = findViewById<ConstraintLayout>(R.id.constraint_layout)
        val constraintSet = ConstraintSet()
        constraintSet.clone(layout)
        constraintSet.clear(bottomNavView.id, ConstraintSet.BOTTOM)
        constraintSet.clear(bottomNavView.id, ConstraintSet.TOP)
        constraintSet.connect(bottomNavView.id, ConstraintSet.TOP, layout.id, ConstraintSet.BOTTOM, 0)
        if (animated) {
            val transition = AutoTransition()
            transition.duration = 200
            TransitionManager.beginDelayedTransition(layout, transition)
        }
        constraintSet.applyTo(layout)
    }

    // Reverses hideTabBar by pinning the bar's bottom back to the parent's bottom, with the same
    // optional 200 ms transition.
    private fun showTabBar(animated: Boolean) {
        if (!isTabBarHidden) {
            return
        }
        isTabBarHidden = false

        val layout = findViewById<ConstraintLayout>(R.id.constraint_layout)
        val constraintSet = ConstraintSet()
        constraintSet.clone(layout)
        constraintSet.clear(bottomNavView.id, ConstraintSet.BOTTOM)
        constraintSet.clear(bottomNavView.id, ConstraintSet.TOP)
        constraintSet.connect(
            bottomNavView.id, ConstraintSet.BOTTOM, layout.id, ConstraintSet.BOTTOM, 0
        )
        if (animated) {
            val transition = AutoTransition()
            transition.duration = 200
            TransitionManager.beginDelayedTransition(layout, transition)
        }
        constraintSet.applyTo(layout)
    }

    // Closes the support options through the back handler first, so the usual close logic runs.
    // Then it opens the chosen channel: a view intent for the chat invite, or a send chooser with
    // the support address prefilled. Other options only close.
    override fun supportOptionSelected(option: SupportOptionsFragment.SupportOption) {
        this.onBackPressed()
        when (option) {
            SupportOptionsFragment.SupportOption.DISCORD -> {
                // Open the Discord server.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://discord.example/invite")))
            }
            SupportOptionsFragment.SupportOption.EMAIL -> {
                // Open email client.
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "plain/text"
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
                startActivity(Intent.createChooser(intent, "Send mail..."))
            }
            else -> {}
        }
    }

    // Like termsOfServiceAgreed below, this only runs the back handler to close the modal.
    override fun cancelSupportOptions() {
        this.onBackPressed()
    }

    override fun termsOfServiceAgreed() {
        this.onBackPressed()
    }

    // Starts the login screen for the service unless the user is already logged in. Service types
    // with no mapped login screen do nothing.
    private fun loginToGameServiceType(type: GameServiceType) {
        // Check if already logged in.
        if (viewModel.userCoordinator.isLoggedIntoGameService(type)) {
            return
        }

        val activityIntent: Intent? = when (type) {
            GameServiceType.AREAX -> Intent(this, AreaXLoginActivity::class.java)
            GameServiceType.PSN -> Intent(this, PSNLoginActivity::class.java)
            GameServiceType.XBOXLIVE -> Intent(this, XboxLiveLoginActivity::class.java)
            GameServiceType.STEAM -> Intent(this, SteamLoginActivity::class.java)
            else -> null
        }
        activityIntent?.let {
            startActivity(it)
        }
    }

    // An empty option list shows nothing. Otherwise the options appear as an untitled action sheet
    // under TAG_PLATFORM_FILTERS, so the back press and actionSheetCancelled close it. Rows keep
    // the options' order, so the position passed back in actionSheetSelected matches the profile's
    // option index.
    override fun showUserProfileOptions(options: List<UserProfileOption>) {
        var items = options.map {option -> ActionSheetItem(option.title, ActionSheetItemType.DEFAULT)}
        if (items.isEmpty()) {
            return
        }

        val actionFragment = ActionSheetFragment.Companion.newInstance("", ArrayList<ActionSheetItem>(items))
        supportFragmentManager.beginTransaction().addToBackStack(TAG_PLATFORM_FILTERS)
            .replace(R.id.modal_fragment_layout, actionFragment, TAG_PLATFORM_FILTERS)
            .addToBackStack(null).commit()
    }

    // The profile callback is given to the cancel helper instead of being called directly. It
    // receives the tapped row's position; the text value is not used.
    override fun actionSheetSelected(value: String, position: Int) {
        cancelFragmentWithTag(TAG_PLATFORM_FILTERS) {
            (fragments[PageType.PROFILE] as? UserProfileFragment)?.profileOptionSelected(position)
        }
    }

    override fun actionSheetCancelled() {
        cancelFragementWithTag(TAG_PLATFORM_FILTERS)
    }

    // Public wrapper that cancels the fragment with this tag. Platform selection and closing both
    // use it.
    fun hideModalFragment(tag: String) {
        // Hide the fragment
        cancelFragementWithTag(tag)
    }

    // Asynchronous. Only a successful task with a non-null token reaches LoggedInUser; failures
    // are dropped.
    private fun updatePushToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                task.result?.let { token ->
                    LoggedInUser.updatePushToken(token)
                }
            }
        }
    }

    // Handles at most one launch action, in priority order. A news item opens the article without
    // a transition. Otherwise a feature notification opens the GOTY or top-ten advert screen and
    // logs its event. Otherwise profile start data switches to friends, but only when its user id
    // matches the cached AreaX user.
    private fun resolveIntentActions() {
        this.getNewsItemFromIntent()?.let { newsItem ->
            this.displayNewsArticle(newsItem, null, null)
            return
        }

        this.getFeatureActionFromIntent()?.let { featureAction ->
            when (featureAction) {
                FeatureActionNotificationType.GOTY_CREATE -> {
                    Analytics.logEvent(AnalyticType.GOTY_CREATE_PUSH_SELECTED)
                    val advertIntent = Intent(this, NewsProfileAdvertActivity::class.java)
                    advertIntent.putExtra(
                        "PROFILE_ADVERT_TYPE",
                        FeedProfileAdvertType.GOTY_TIMELINE.trackKey
                    )
                    this.startActivity(advertIntent)
                }
                FeatureActionNotificationType.TOP_TEN_CREATE -> {
                    Analytics.logEvent(AnalyticType.TOP_TEN_CREATE_PUSH_SELECTED)
                    val advertIntent = Intent(this, NewsProfileAdvertActivity::class.java)
                    advertIntent.putExtra(
                        "PROFILE_ADVERT_TYPE",
                        FeedProfileAdvertType.TOP_TEN.trackKey
                    )
                    this.startActivity(advertIntent)
                }
                else -> {}
            }
            return
        }

        this.getDynamicLinkActionFromIntent()?.let { action ->
            CachedValues.cachedAreaXUser?.let { userModel ->
                if (userModel.id == action.userId) {
                    displayFragment(PageType.FRIENDS)

                    // Runs 1000 ms later. The friends fragment is looked up again then, and the
                    // call is skipped if none is stored.
                    Handler().postDelayed({
                        val friendsFragment = fragments[PageType.FRIENDS] as? FriendsFragment
                        friendsFragment?.displayUser(action, userModel)
                    }, 1000)
                }
            }
        }
    }

    // Null when there are no extras or no EXTRA_NEWS_ITEM parcel.
    private fun getNewsItemFromIntent(): NewsFeedItem? {
        return this.intent.extras?.getParcelable("EXTRA_NEWS_ITEM")
    }

    // Null when the extras or the FEATURE_ACTION parcel are absent.
    private fun getFeatureActionFromIntent(): FeatureActionNotificationType? {
        return this.intent?.extras?.let { bundle ->
            bundle.getParcelable<FeatureActionNotification>("FEATURE_ACTION")
        }?.actionType
    }

    // Null when there are no extras or no PROFILE_START_DATA parcel.
    private fun getDynamicLinkActionFromIntent(): UserProfileStartData? {
        return this.intent.extras?.getParcelable("PROFILE_START_DATA")
    }

    // Called on every page switch. It drops the ScrollView baseline, so the next page's first
    // scroll only records a position, and shows the bar without animation. The show and hide
    // counters are not reset, so a run counted on the previous page carries over.
    private fun resetTabBarState() {
        previousScroll = null
        showTabBar(false)
        isTabBarHidden = false
    }
}
