/*
 * Shows a user's Xbox Live profile as a vertical list. onCreate builds a view model from the
 * cached user bundle, wires the list to an adapter and pull-to-refresh, then starts a first load.
 * Each reload shows the spinner and stops update listening. It then runs the view model's reload
 * on an IO coroutine and, on the main thread, redraws the views and listens again. The lateinit
 * fields are assigned in onCreate, so reloadData and reloadView depend on onCreate having run
 * first.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.xbl

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.xboxlive.profile.XBLProfileAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserHelper
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.ExternalUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.xboxlive.XboxLiveSectionType
import com.valnonix.benjaminwordsworth.area_x.extensions.enableItemAnimations
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.models.SortFilterBundle
import com.valnonix.benjaminwordsworth.area_x.storage.repos.xboxlive.XBLAchievementStatRepo
import com.valnonix.benjaminwordsworth.area_x.storage.repos.xboxlive.XBLGameRepo
import com.valnonix.benjaminwordsworth.area_x.storage.repos.xboxlive.XBLUserRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.xboxlive.XboxLiveProfileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Activity to show a user's Xbox Live profile.
 */
class XboxLiveProfileActivity : XboxLiveActivity() {
    lateinit var viewModel: XboxLiveProfileViewModel
    lateinit var adapter: XBLProfileAdapter
    lateinit var refreshLayout: SwipeRefreshLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeHelper.applyUserSelectedTheme(this)
        Analytics.logEvent(AnalyticType.XBL_PROFILE_VIEWED, null)

        setContentView(R.layout.activity_xbox_live_profile)
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        val listIcon = findViewById<ImageView>(R.id.list_icon_image_view)
        listIcon.transitionName = XboxLiveSectionType.PROFILE.transitionName()
        listIcon.setImageResource(XboxLiveSectionType.PROFILE.iconResourceId())

        // The cached bundle must be set before this activity starts; if it is null, the `!!`
        // throws NullPointerException.
        val fileName = CachedValues.cachedUserBundle!!
        titleTextView = findViewById(R.id.list_title_text_view)
        subtitleTextView = findViewById(R.id.list_subtitle_text_view)

        val userCoord = UserHelper.userCoordinatorFromBundle(fileName)
        // A device user gets new local game, user and stat repos. Any other user uses its
        // coordinator as the game source, or null if it is not an ExternalUserCoordinator, and
        // passes null for the user and stat repos.
        val gameRepo = if (fileName.isDeviceUser) XBLGameRepo() else (userCoord as? ExternalUserCoordinator)
        val userRepo = if (fileName.isDeviceUser) XBLUserRepo() else null
        val statRepo = if (fileName.isDeviceUser) XBLAchievementStatRepo() else null
        viewModel = XboxLiveProfileViewModel(userCoord, gameRepo, userRepo, statRepo, LoggedInUser.imageCoordinator)
        // Starts with an empty list; rows arrive only when reloadView passes viewModel.stats to
        // updateData.
        adapter = XBLProfileAdapter(listOf(), viewModel)

        recyclerView = findViewById(R.id.recycler_view)
        emptyStateView = findViewById(R.id.empty_state_view)
        buttonsToolbarRecyclerView = findViewById(R.id.toolbar_recycler_view)
        titleTextView.typeface = Typeface.createFromAsset(assets, "Montserrat-Bold.ttf")

        emptyStateView.loginButton.setOnClickListener {
            loginToXboxLive()
        }

        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.enableItemAnimations(false)
        recyclerView.adapter = adapter

        refreshLayout = findViewById(R.id.pull_to_refresh)
        refreshLayout.setOnRefreshListener { reloadData() }

        // Listening is registered here, but reloadData turns it off again right away until its
        // load finishes.
        adjustTopAndBottomPaddings()
        registerForUpdates()
        reloadData()
    }

    override fun reloadData() {
        refreshLayout.isRefreshing = true
        // Shows the empty state up front when the app user is not logged in, before any data comes
        // back.
        emptyStateView.visibility = if (!LoggedInUser.isLoggedIntoGameService(GameServiceType.XBOXLIVE)) View.VISIBLE else View.GONE
        // Listening stays off for the whole load and is restored only in the completion callback,
        // after the views are redrawn.
        unregisterFromUpdates()

        GlobalScope.launch(Dispatchers.IO) {
            viewModel.reloadData {
                // Views may only be changed on the main thread, so the completion work hops to
                // Dispatchers.Main.
                GlobalScope.launch(Dispatchers.Main) {
                    reloadView()
                    registerForUpdates()
                }
            }
        }
    }

    /**
     * Shows or hides content based on the user's Xbox Live login status
     */
    fun reloadView() {
        // The spinner stops in both branches, so a failed login check never leaves it spinning.
        refreshLayout.isRefreshing = false

        // Both checks must pass: if the app user is logged in but the viewed user's coordinator is
        // not, the empty state for that coordinator is shown.
        if (LoggedInUser.isLoggedIntoGameService(GameServiceType.XBOXLIVE) && viewModel.isLoggedIntoGameService(GameServiceType.XBOXLIVE)) {
            emptyStateView.visibility = View.INVISIBLE
            buttonsToolbarRecyclerView.visibility = View.VISIBLE
            recyclerView.visibility = View.VISIBLE
            adapter.updateData(viewModel.stats)
        }
        else {
            showEmptyStateView(viewModel.userCoordinator)
            buttonsToolbarRecyclerView.visibility = View.INVISIBLE
            recyclerView.visibility = View.GONE
        }
    }

    /**
     * This screen offers no sort or filter options.
     */
    override fun sortFilterItems(): SortFilterBundle? = null
}
