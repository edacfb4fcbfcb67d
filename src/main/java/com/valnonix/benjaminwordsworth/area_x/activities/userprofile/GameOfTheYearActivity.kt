/*
 * Shows a user's game-of-the-year list as a vertical list driven by GOTYListViewAdapter, with this
 * activity registered as the adapter's selector. onCreate reads the required list from the intent
 * and builds a UserGameOfTheYearViewModel from a user coordinator. It installs that model as the
 * base class's viewModel and gives the adapter the view model, its game cache and its current
 * entries. Each reload copies the view model's refreshed gameOfTheYears into the adapter before
 * notifying it, because the adapter keeps its own reference.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.userprofile

import android.os.Bundle
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.goty.GOTYListViewAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserHelper
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.models.user.UserBundle
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.activities.UserGameOfTheYearViewModel

class GameOfTheYearActivity : UserListActivity() {

    override var notificationKey : String = "goty"

    lateinit var gotyViewModel: UserGameOfTheYearViewModel

    lateinit var adapter: GOTYListViewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Analytics.logEvent(AnalyticType.GOTY_VIEWED, null)

        val extras = intent.extras!!
        val userList = extras.getParcelable<UserList>("EXTRA_LIST_KEY")!!
        val userBundle = CachedValues.cachedUserBundle ?: UserBundle(LoggedInUser.user, LoggedInUser.psnUser, LoggedInUser.xblUser, LoggedInUser.steamUser, isDeviceUser = false, settings = LoggedInUser.settings)

        val coordinator = UserHelper.userCoordinatorFromBundle(userBundle)

        val listImageViewCenter = findViewById<ImageView>(R.id.list_icon_image_view_center)
        // Unlike the collection screen, the transition name here is the list's id rather than a
        // combination of platform and list titles.
        listImageViewCenter.transitionName = userList.id

        listImageViewCenter.setImageResource(R.drawable.game_of_the_year_text)
        // Tints the title image with the theme's main text colour, falling back to black_default.
        listImageViewCenter.setColorFilter(ContextCompat.getColor(this@GameOfTheYearActivity, ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, this, R.color.black_default)))

        gotyViewModel = UserGameOfTheYearViewModel(userList, coordinator)
        viewModel = gotyViewModel

        adapter = GOTYListViewAdapter(gotyViewModel, gotyViewModel.gameCache)
        adapter.gameOfTheYears = gotyViewModel.gameOfTheYears

        adapter.selector = this

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        viewModel.gameImageRecyclerView = recyclerView

        checkReorderState()

        setupToolbarActions(viewModel.listActions())

        setEmptyStateText(UserListType.GOTY)

        reloadData()
    }

    override fun reloadData() {
        // The spinner is shown only for a first load, while no entries exist yet.
        if (gotyViewModel.gameOfTheYears.isEmpty())
            refresh.isRefreshing = true

        gotyViewModel.reloadData {
            refresh.isRefreshing = false
            // Reassigned after each load so the adapter holds whatever list the view model now
            // has, whether or not it is the same object as before.
            adapter.gameOfTheYears = gotyViewModel.gameOfTheYears
            adapter.notifyDataSetChanged()

            // Ensure correct state of reorder mode.
            checkReorderState()
        }
    }

}
