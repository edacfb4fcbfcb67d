/*
 * Shows statistics for a user's collection list and opens a company list when a company stat is
 * chosen. onCreate reads the list from the intent extras and builds a coordinator from the cached
 * bundle or from LoggedInUser. It then creates CollectionStatsViewModel, shares it with the base
 * class, and registers itself as the adapter's company selector before loading. Each reload hands
 * the view model's stats and cached values to the adapter once loading completes.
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
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.activities.CollectionStatsViewModel

class CollectionStatsActivity : UserListActivity(), CompanyStatSelector {
    lateinit var statsViewModel: CollectionStatsViewModel

    /**
     * One adapter lives for the whole activity and is refreshed through updateValues rather than
     * being replaced.
     */
    private val adapter = UserGameStatsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Analytics.logEvent(AnalyticType.STATS_COLLECTION_VIEWED, null)

        // This local shadows Activity.intent and holds its extras; the assertion throws if the
        // activity was started without extras.
        val intent = intent.extras!!

        val bundle = CachedValues.cachedUserBundle ?: UserBundle(
            LoggedInUser.user,
            LoggedInUser.psnUser,
            LoggedInUser.xblUser,
            LoggedInUser.steamUser,
            false,
            LoggedInUser.settings
        )
        val coordinator = UserHelper.userCoordinatorFromBundle(bundle)
        val userList = intent.getParcelable<UserList>("EXTRA_LIST_KEY")!!

        val listIconImageView = findViewById<ImageView>(R.id.list_icon_image_view)
        listIconImageView.transitionName = userList.id
        listIconImageView.setImageResource(userList.type.iconResourceColor())

        statsViewModel = CollectionStatsViewModel(userList, coordinator)

        viewModel = statsViewModel

        //  List Views
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        // Registering the activity lets the adapter call showCompanyStat when a company stat is
        // chosen.
        adapter.companySelector = this

        reloadData()
    }

    override fun reloadData() {
        statsViewModel.reloadData {
            adapter.updateValues(statsViewModel.stats, statsViewModel.cachedValues)
        }
    }

    override fun showCompanyStat(statType: UserStatType) {
        val intent = Intent(this, CompanyListActivity::class.java)
        // The stat is passed as its value under "stat_type", not as the enum itself.
        intent.putExtra("stat_type", statType.value)
        startActivity(intent)
    }


}
