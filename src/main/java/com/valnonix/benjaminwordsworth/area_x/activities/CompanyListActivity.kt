/*
 * Shows a list of company statistics for one UserStatType. The stat type is read from the
 * launching intent and falls back to DEVELOPER_COLLECTION. A CompanyListViewModel is built for
 * that type and supplies the title. The adapter starts empty and a loading spinner is shown until
 * reloadData's callback hides it and hands the view model's companies to the adapter.
 */
package com.valnonix.benjaminwordsworth.area_x.activities

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.stats.CompanyStatsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.user.UserStatType
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.viewmodels.company.CompanyListViewModel

class CompanyListActivity : AppCompatActivity() {

    companion object {
        /**
         * Intent extra key holding the integer value of the UserStatType to show.
         */
        const val INTENT_STAT_TYPE = "stat_type"
    }

    internal lateinit var viewModel: CompanyListViewModel
    internal lateinit var adapter: CompanyStatsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before setContentView, so the layout is inflated with the user's
        // chosen theme.
        ThemeHelper.applyUserSelectedTheme(this)
        setContentView(R.layout.activity_company_list)
        // With no extras, the DEVELOPER_COLLECTION value is used. If extras exist but lack the
        // key, Bundle.getInt returns 0.
        val type= intent.extras?.getInt(INTENT_STAT_TYPE) ?: UserStatType.DEVELOPER_COLLECTION.value
        // If the integer matches no stat type, the screen falls back to DEVELOPER_COLLECTION.
        val statType = UserStatType.type(type) ?: UserStatType.DEVELOPER_COLLECTION
        viewModel = CompanyListViewModel(statType, LoggedInUserCoordinator())


        // The adapter starts with no rows. Its data is replaced once the view model finishes
        // loading.
        adapter = CompanyStatsAdapter(statType, emptyList(), true, Int.MAX_VALUE, "")

        val headerTextView = findViewById<TextView>(R.id.header_text_view)
        headerTextView.typeface = Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf")
        headerTextView.text = viewModel.getTitle()

        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        val spinner = findViewById<ProgressBar>(R.id.loading_spinner)
        spinner.visibility = View.VISIBLE
        // The spinner stays visible until this callback runs. The callback then copies the loaded
        // companies into the adapter and redraws the whole list.
        viewModel.reloadData {
            spinner.visibility = View.GONE
            adapter.data = viewModel.companies
            adapter.notifyDataSetChanged()

        }
    }
}
