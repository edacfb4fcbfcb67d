/*
 * Shows the PSN profile screen for either a cached user bundle or the logged-in user. onCreate
 * builds the view model, binds the layout views inherited from PSNActivity and attaches an empty
 * PSNProfileAdapter to a vertical list. Each load, whether the first one or a swipe-to-refresh,
 * goes through reloadData. The view model reloads on an IO coroutine, and its callback switches to
 * the main thread to run reloadView. reloadView either shows the empty state when PSN is not
 * logged in or reveals the list and hands the view model's stats to the adapter.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.psn

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.psn.PSNProfileAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserHelper
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.PSNSectionType
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.extensions.enableItemAnimations
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.models.SortFilterBundle
import com.valnonix.benjaminwordsworth.area_x.models.user.UserBundle
import com.valnonix.benjaminwordsworth.area_x.viewmodels.psn.PSNProfileViewModel
import com.bosphere.fadingedgelayout.FadingEdgeLayout

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PSNProfileActivity: PSNActivity() {
  /**
   * All three are assigned in onCreate before its closing reloadData call, which reads viewModel
   * and refreshLayout.
   */
  lateinit var refreshLayout: SwipeRefreshLayout
  lateinit var viewModel: PSNProfileViewModel
  lateinit var adapter: PSNProfileAdapter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    ThemeHelper.applyUserSelectedTheme(this)
    Analytics.logEvent(AnalyticType.PSN_PROFILE_VIEWED, null)
    setContentView(R.layout.activity_psnprofile)
    // Lets the window's layout extend beyond the normal screen insets.
    window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

    //create view model
    val user: UserBundle = CachedValues.cachedUserBundle
      ?: UserBundle(LoggedInUser.user, LoggedInUser.psnUser, LoggedInUser.xblUser, LoggedInUser.steamUser, false, LoggedInUser.settings)

    val coordinator = UserHelper.userCoordinatorFromBundle(user)
    // Only a device user's bundle gets the logged-in game matcher; other bundles pass null.
    val gameMatcher = if (user.isDeviceUser) LoggedInUser.gameMatcher else null
    viewModel = PSNProfileViewModel(coordinator, null, null, gameMatcher)

    //edit view
    val listIconImageView = findViewById<ImageView>(R.id.list_icon_image_view)
    listIconImageView.transitionName = PSNSectionType.PROFILE.transitionName()
    listIconImageView.setImageResource(PSNSectionType.PROFILE.iconResourceId())

    recyclerView = findViewById(R.id.recycler_view)
    titleTextView = findViewById(R.id.list_title_text_view)
    subtitleTextView = findViewById<TextView>(R.id.list_subtitle_text_view)
    subtitleTextView = findViewById<TextView>(R.id.list_subtitle_text_view)
    emptyStateView = findViewById(R.id.empty_state_view)
    buttonsToolbarRecyclerView = findViewById(R.id.toolbar_recycler_view)
    // The empty state's login button starts the PSN login flow from the base activity.
    emptyStateView.loginButton.setOnClickListener {
      loginToPSN()
    }
    titleTextView.typeface = Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf")
    titleTextView.setTextColor(ContextCompat.getColor(this, ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, this, R.color.black_default)))

    //SetupRecyclerView
    recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    recyclerView.enableItemAnimations(false)

    //set adapter
    adapter = PSNProfileAdapter(listOf(), viewModel)
    recyclerView.adapter = adapter

    //refresh control
    refreshLayout = findViewById(R.id.pull_to_refresh)
    refreshLayout.setOnRefreshListener { reloadData() }

    adjustTopAndBottomPaddings()

    reloadData()
  }

  override fun reloadData() {
    //check if data is available
    if (viewModel.allGames.isEmpty()) {
      refreshLayout.isRefreshing = true
    }

    // Sets the empty state right away from the global login state, before the reload finishes;
    // reloadView checks again afterwards.
    val isLoggedIn = LoggedInUser.isLoggedIntoGameService(GameServiceType.PSN)
    emptyStateView.visibility = if (isLoggedIn) View.GONE else View.VISIBLE

    // Drops any earlier update registration before a new load starts.
    unregisterFromUpdates()

    //reload in the background, then refresh the view on the main thread
    GlobalScope.launch(Dispatchers.IO) {
      viewModel.reloadData {
        // View changes must run on the main thread, so the IO callback switches back before
        // touching views.
        GlobalScope.launch(Dispatchers.Main) {
          reloadView()
        }
      }
    }
  }

  fun reloadView() {
    refreshLayout.isRefreshing = false
    val fadeEdgeLayout = findViewById<FadingEdgeLayout>(R.id.fading_edge_layout)

    // Checks through the view model, whose coordinator was built from the bundle chosen in
    // onCreate.
    if (!viewModel.isLoggedIntoGameService(GameServiceType.PSN)) {
      showEmptyStateView(viewModel.userCoordinator)
      fadeEdgeLayout.visibility = View.GONE
      recyclerView.visibility = View.INVISIBLE
      buttonsToolbarRecyclerView.visibility = View.INVISIBLE
      // Returns early, so the adapter keeps whatever data it already had.
      return
    }
    fadeEdgeLayout.visibility = View.VISIBLE
    emptyStateView.visibility = View.INVISIBLE
    recyclerView.visibility = View.VISIBLE
    buttonsToolbarRecyclerView.visibility = View.VISIBLE
    adapter.updateData(viewModel.stats)
  }

  /**
   * Returning null gives this screen no sort or filter options.
   */
  override fun sortFilterItems(): SortFilterBundle? {
    return null
  }

}
