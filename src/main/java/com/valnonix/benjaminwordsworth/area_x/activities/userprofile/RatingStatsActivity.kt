/*
 * Shows rating statistics for one user list. On creation it reads the list from the launching
 * intent and builds a view model from it, using a user coordinator made from the cached user
 * bundle or, if none is cached, from the logged-in user. The adapter is wired in as the recycler's
 * adapter, and reloadData fills it from the view model. Company taps come back through
 * showCompanyStat, which opens the company list.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.userprofile

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.activities.CompanyListActivity
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.UserGameStatsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.stats.CompanyStatSelector
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserHelper
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.user.UserStatType
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.user.UserBundle
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.activities.RatingStatsViewModel

class RatingStatsActivity : UserListActivity(), CompanyStatSelector {
    lateinit var statsViewModel: RatingStatsViewModel
    private val adapter = UserGameStatsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Analytics.logEvent(AnalyticType.STATS_RATINGS_VIEWED, null)

        // Extras are required: a launch without them throws here.
        val extras = intent.extras!!
        val userBundle = CachedValues.cachedUserBundle
            ?: UserBundle(LoggedInUser.user, LoggedInUser.psnUser, LoggedInUser.xblUser, LoggedInUser.steamUser, false, LoggedInUser.settings)
        val userCoordinator = UserHelper.userCoordinatorFromBundle(userBundle)

        val list: UserList
        val extraStringList: String = "EXTRA_LIST_KEY"

        // The list must be present under the key above; a missing one throws at this line.
        @Suppress("DEPRECATION")
        list = extras.getParcelable<UserList>(extraStringList)!!

        val backdrop = findViewById<ImageView>(R.id.list_icon_image_view)
        // Naming the icon after the list id lets a shared-element transition match it.
        backdrop.transitionName = list.id
        backdrop.setImageResource(list.type.iconResourceColor())

        statsViewModel = RatingStatsViewModel(list, userCoordinator)
        // The base class gets the same instance, while statsViewModel keeps the concrete type that
        // reloadData needs for its stats.
        viewModel = statsViewModel

        recyclerView!!.layoutManager = LinearLayoutManager(this)
        recyclerView!!.adapter = adapter
        // Routes company taps in the list back to showCompanyStat below.
        adapter.companySelector = this

        reloadData()
    }

    override fun reloadData() {
        statsViewModel.reloadData {
            // The adapter is refreshed inside the callback, so it only sees the stats after the
            // reload finishes.
            adapter.updateValues(statsViewModel.stats, statsViewModel.cachedValues)
        }
    }

    override fun showCompanyStat(statType: UserStatType) {
        val intent = Intent(this, CompanyListActivity::class.java)
        // Only the stat type's value crosses to the next screen, under the "stat_type" key.
        intent.putExtra("stat_type", statType.value)
        startActivity(intent)
    }
}
