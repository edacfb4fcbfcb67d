/*
 * Shows franchise statistics for a user list and opens franchise screens from them. onCreate
 * builds a user coordinator from the cached user bundle. If none is cached, it builds one from
 * LoggedInUser's accounts and settings. It then creates FranchiseStatsViewModel and connects a
 * UserGameStatsAdapter that reports selections back to this activity. Choosing a franchise caches
 * its logo and opens FranchiseActivity with a shared-element transition, while choosing a stat
 * type opens FranchiseListActivity.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.userprofile

import android.os.Parcelable
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ImageView

import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.activities.FranchiseActivity
import com.valnonix.benjaminwordsworth.area_x.activities.FranchiseListActivity
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.UserGameStatsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.stats.FranchiseStatSelector
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserHelper
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.user.UserStatType
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.user.UserBundle
import com.valnonix.benjaminwordsworth.area_x.storage.models.franchise.Franchise
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.activities.FranchiseStatsViewModel

class FranchiseStatsActivity: UserListActivity(), FranchiseStatSelector {
    lateinit var statsViewModel: FranchiseStatsViewModel
    /**
     * A single adapter instance is kept; each reload pushes new values into it instead of
     * replacing it.
     */
    private val adapter = UserGameStatsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.logEvent(AnalyticType.STATS_FRANCHISES_VIEWED, null)
        val extras = intent.extras!!
        val cachedBundle = CachedValues.cachedUserBundle ?: UserBundle(
                LoggedInUser.user,
                LoggedInUser.psnUser,
                LoggedInUser.xblUser,
                LoggedInUser.steamUser,
                false,
                LoggedInUser.settings
        )
        val coordinator = UserHelper.userCoordinatorFromBundle(cachedBundle)
        // Force-unwrapped, so launching without "EXTRA_LIST_KEY" throws.
        val list = extras.getParcelable<UserList>("EXTRA_LIST_KEY")!!
        val imageView = findViewById<ImageView>(R.id.list_icon_image_view)
        imageView.transitionName = list.id
        imageView.setImageResource(list.type.iconResourceColor())
        statsViewModel = FranchiseStatsViewModel(list, coordinator)
        viewModel = statsViewModel
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // Makes this activity receive the adapter's franchiseSelected and showFranchiseStat calls.
        adapter.franchiseSelector = this
        reloadData()
    }

    override fun reloadData() {
        statsViewModel.reloadData {
            // Runs after every refresh, passing the view model's stats and cached values to the
            // adapter together.
            adapter.updateValues(statsViewModel.stats, statsViewModel.cachedValues)
        }
    }

    override fun franchiseSelected(franchise: Franchise, statType: UserStatType, logo: Bitmap?, transitionImageView: ImageView) {
        // The logo goes into CachedValues under the franchise id rather than into the intent; a
        // null logo is passed on as it is.
        CachedValues.cacheFranchiseLogo(franchise.id, logo)
        val intent = Intent(this, FranchiseActivity::class.java)
        // The cast selects the Parcelable overload of putExtra.
        intent.putExtra("franchise", franchise as Parcelable)
        // Falls back to an empty transition name when the tapped image has none.
        val transitionName = ViewCompat.getTransitionName(transitionImageView) ?: ""
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                this,
                transitionImageView,
                transitionName
        )
        startActivity(intent, options.toBundle())
    }

    override fun showFranchiseStat(statType: UserStatType) {
        val intent = Intent(this, FranchiseListActivity::class.java)
        // The stat type is passed as its value under "stat_type".
        intent.putExtra("stat_type", statType.value)
        startActivity(intent)
    }
}
