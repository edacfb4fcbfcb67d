/*
 * Shows a Steam profile screen with a username, an avatar and totals for games and friends, for
 * either the cached user bundle or the logged-in user. onCreate applies the theme, logs a view
 * event, binds the views and builds the view model from a user coordinator. It then registers for
 * updates and loads data. reloadData asks the view model to reload, and its callback runs
 * reloadView. reloadView shows either the empty state with a login button or the filled-in
 * profile. The lateinit views must be bound before reloadData runs, because reloadView reads them.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.steam

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserHelper
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.steam.SteamSectionType
import com.valnonix.benjaminwordsworth.area_x.extensions.getStatusBarHeight
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.models.SortFilterBundle
import com.valnonix.benjaminwordsworth.area_x.models.user.UserBundle
import com.valnonix.benjaminwordsworth.area_x.storage.repos.steam.SteamGameRepo
import com.valnonix.benjaminwordsworth.area_x.storage.repos.steam.SteamUserRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.steam.SteamProfileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SteamProfileActivity : SteamActivity() {

    /**
     * Assigned in onCreate before the first reloadData, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SteamProfileViewModel

    lateinit var scrollView: ScrollView
    lateinit var avatarImageView: ImageView
    lateinit var usernameTextView: TextView
    lateinit var gamesTextView: TextView
    lateinit var friendsTextView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before setContentView, so whatever it applies is already in place when the layout
        // is inflated.
        ThemeHelper.applyUserSelectedTheme(this)

        Analytics.logEvent(AnalyticType.STEAM_PROFILE_VIEWED, null)
        setContentView(R.layout.activity_steam_profile)

        // With FLAG_LAYOUT_NO_LIMITS the window can draw under the status bar. That is why the
        // header below gets a top margin equal to the status bar height.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        val sectionIcon = findViewById<ImageView>(R.id.list_icon_image_view)
        // Shared-element transitions pair views by transition name, so this must equal the name
        // the profile section uses elsewhere.
        sectionIcon.transitionName = SteamSectionType.PROFILE.transitionName()
        sectionIcon.setImageResource(SteamSectionType.PROFILE.iconResourceId())

        // A cached bundle takes priority. Only when none is cached is a bundle built from the
        // LoggedInUser fields.
        val userBundle = CachedValues.cachedUserBundle ?: UserBundle(
            LoggedInUser.user,
            LoggedInUser.psnUser,
            LoggedInUser.xblUser,
            LoggedInUser.steamUser,
            false,
            LoggedInUser.settings
        )

        // Local caches are only used for the device's own user
        val steamGameRepo = if (userBundle.isDeviceUser) SteamGameRepo() else null
        val steamUserRepo = if (userBundle.isDeviceUser) SteamUserRepo() else null

        titleTextView = findViewById(R.id.list_title_text_view)
        subtitleTextView = findViewById(R.id.list_subtitle_text_view)
        val userCoordinator = UserHelper.userCoordinatorFromBundle(userBundle)
        // When the repos are null the view model gets no local game or user cache to work with.
        viewModel = SteamProfileViewModel(userCoordinator, steamGameRepo, steamUserRepo)
        avatarImageView = findViewById(R.id.avatar_image_view)
        usernameTextView = findViewById(R.id.username_text_view)
        gamesTextView = findViewById(R.id.stat_games_value)
        friendsTextView = findViewById(R.id.stat_friends_value)
        emptyStateView = findViewById(R.id.empty_state_view)
        scrollView = findViewById(R.id.scroll_view)
        buttonsToolbarRecyclerView = findViewById(R.id.toolbar_recycler_view)

        val gamesTitle = findViewById<TextView>(R.id.stat_games_title)
        val friendsTitle = findViewById<TextView>(R.id.stat_friends_title)

        // Each call loads the font asset again and creates a separate Typeface object.
        titleTextView.typeface = Typeface.createFromAsset(assets, "Montserrat-Bold.ttf")
        usernameTextView.typeface = Typeface.createFromAsset(assets, "Montserrat-Bold.ttf")
        gamesTextView.typeface = Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf")
        friendsTextView.typeface = Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf")
        gamesTitle.typeface = Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf")
        friendsTitle.typeface = Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf")

        // The empty state shows this button when reloadView finds no Steam login.
        emptyStateView.loginButton.setOnClickListener { loginToSteam() }

        val userListHeaderLayout = findViewById<RelativeLayout>(R.id.user_list_header_layout)
        // The safe call skips the adjustment if the layout has no such header. The margin is
        // changed on the existing params object, so the header sits just below the status bar.
        userListHeaderLayout?.let {
            val params = it.layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(
                params.leftMargin,
                getStatusBarHeight(),
                params.rightMargin,
                params.bottomMargin
            )
        }

        // Registration happens before the first load, and later refreshes go through reloadData as
        // well.
        registerForUpdates()
        reloadData()
    }

    override fun reloadData() {
        viewModel.reloadData {
            reloadView()
        }
    }

    override fun sortFilterItems(): SortFilterBundle? { return null }

    private fun reloadView() {
        // If there is no Steam login, only the empty state is shown. INVISIBLE rather than GONE
        // keeps the space of the toolbar and scroll view in the layout.
        if (!viewModel.isLoggedIntoGameService(GameServiceType.STEAM)) {
            emptyStateView.visibility = View.VISIBLE
            buttonsToolbarRecyclerView.visibility = View.INVISIBLE
            scrollView.visibility = View.INVISIBLE
            return
        }

        emptyStateView.visibility = View.INVISIBLE
        buttonsToolbarRecyclerView.visibility = View.VISIBLE
        scrollView.visibility = View.VISIBLE

        usernameTextView.text = viewModel.username

        // Load the avatar off the main thread, then show it on the main thread
        GlobalScope.launch(Dispatchers.IO) {
            val bitmap = viewModel.avatar
            // ImageView may only be changed on the main thread, so the bitmap fetched on the IO
            // dispatcher is handed back through a second launch.
            GlobalScope.launch(Dispatchers.Main) {
                avatarImageView.setImageBitmap(bitmap)
            }
        }

        // The totals arrive through callbacks and are shown as plain numbers, so a total of 42
        // sets the text to "42".
        viewModel.totalGames { total ->
            gamesTextView.text = total.toString()
        }

        viewModel.totalFriends { total ->
            friendsTextView.text = total.toString()
        }
    }
}
