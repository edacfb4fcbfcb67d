/*
 * Shows the user's franchises for one stat type, taken from the launching intent. onCreate sets
 * the theme, builds the view model and an initially empty adapter, and wires them to the
 * RecyclerView. It then shows a spinner until the view model's reload callback hands the loaded
 * franchises to the adapter. franchiseSelected caches the chosen franchise's logo and opens
 * FranchiseActivity with a shared-element transition from the tapped image.
 */
package com.valnonix.benjaminwordsworth.area_x.activities

import android.os.Parcelable
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.stats.FranchiseStatSelector
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.stats.FranchiseStatsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.user.UserStatType
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.storage.models.franchise.Franchise
import com.valnonix.benjaminwordsworth.area_x.viewmodels.franchise.FranchiseListViewModel

class FranchiseListActivity: AppCompatActivity(), FranchiseStatSelector {

    companion object {
        const val INTENT_STAT_TYPE = "stat_type"
    }

    lateinit var adapter: FranchiseStatsAdapter
    lateinit var viewModel: FranchiseListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before setContentView so that the inflated views pick it up.
        ThemeHelper.applyUserSelectedTheme(this)
        setContentView(R.layout.activity_franchise_list)

        // The fallback only covers missing extras; if extras exist without this key, getInt
        // returns 0, which is then passed to UserStatType.type.
        val statTypeValue = intent.extras?.getInt(INTENT_STAT_TYPE) ?: UserStatType.FRANCHISE_COLLECTION.value
        // A value that matches no UserStatType also falls back to FRANCHISE_COLLECTION.
        val statType = UserStatType.type(statTypeValue) ?: UserStatType.FRANCHISE_COLLECTION

        viewModel = FranchiseListViewModel(statType, LoggedInUserCoordinator())

        // The adapter starts with an empty list so the RecyclerView can be attached now; the
        // reload callback below fills it.
        adapter = FranchiseStatsAdapter(statType, listOf(), true, Int.MAX_VALUE, "", viewModel.gameCache)

        val headerTV = findViewById<TextView>(R.id.header_text_view)
        headerTV.typeface = Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf")
        headerTV.text = viewModel.getTitle()

        val listRV = findViewById<RecyclerView>(R.id.recycler_view)
        listRV.layoutManager = LinearLayoutManager(this)
        listRV.adapter = adapter
        adapter.franchiseImageRecyclerView = listRV

        val loadingSpinnerPB = findViewById<ProgressBar>(R.id.loading_spinner)
        loadingSpinnerPB.visibility = View.VISIBLE
        // The callback replaces the adapter's whole list and refreshes every row, not individual
        // items.
        viewModel.reloadData {
            loadingSpinnerPB.visibility = View.GONE
            adapter.data = viewModel.franchises
            adapter.notifyDataSetChanged()
        }
    }

    override fun showFranchiseStat(statType: UserStatType) {
        // do nothing
    }

    override fun franchiseSelected(franchise: Franchise, statType: UserStatType, logo: Bitmap?, transitionImageView: ImageView) {
        // The logo, which may be null, goes through CachedValues keyed by franchise id rather than
        // into the intent extras.
        CachedValues.cacheFranchiseLogo(franchise.id, logo)
        val intent = Intent(this, FranchiseActivity::class.java)
        intent.putExtra("franchise", franchise as Parcelable)

        val logoIVTransitionName = ViewCompat.getTransitionName(transitionImageView) ?: ""
        // The tapped image becomes the shared element, matched by its transition name in the next
        // activity.
        val transitionActivity = ActivityOptionsCompat.makeSceneTransitionAnimation(this, transitionImageView, logoIVTransitionName)
        startActivity(intent, transitionActivity.toBundle())
    }

}
