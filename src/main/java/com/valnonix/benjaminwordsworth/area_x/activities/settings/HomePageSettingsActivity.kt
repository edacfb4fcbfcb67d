/*
 * Shows a scrollable list of home page settings in which section headers sit between one checkbox
 * row per publisher, and each checkbox toggle is reported to the view model. The activity gets its
 * view model from a factory built with a new LoggedInUserCoordinator. It applies the user's theme
 * before inflating the layout, then pads the custom nav bar and the list so content can draw under
 * the system bars. The inner adapter keeps no list of its own and reads viewModel.settings on
 * every count, type and bind call. The first header uses a different layout from later headers.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.settings

import android.graphics.Typeface
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.extensions.statusBarHeight
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.viewmodels.settings.HomePageSettingsViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.settings.HomePageSettingsViewModelFactory
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings.CheckboxViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings.HeaderViewHolder

class HomePageSettingsActivity : AppCompatActivity() {

    /**
     * The viewModels delegate keeps the same instance across configuration changes, so the factory
     * lambda runs only when no stored view model exists yet.
     */
    private val viewModel: HomePageSettingsViewModel by viewModels {
        HomePageSettingsViewModelFactory(LoggedInUserCoordinator())
    }
    /**
     * Created with the activity but, as an inner class, it reaches viewModel lazily, only once the
     * RecyclerView asks for items after onCreate.
     */
    private val adapter = ViewAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be set before setContentView so the inflated views resolve the chosen
        // theme's attributes.
        ThemeHelper.applyUserSelectedTheme(this)
        setContentView(R.layout.activity_home_page_settings)
        // FLAG_LAYOUT_NO_LIMITS lets the window extend under the status and navigation bars, which
        // is why the nav bar and list get extra padding below.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        val titleTextView = findViewById<TextView>(R.id.title)
        titleTextView.typeface = Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf")

        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        val navBar = findViewById<ConstraintLayout>(R.id.nav_bar)
        val navLayoutParams = navBar.layoutParams as ConstraintLayout.LayoutParams
        // The nav bar grows by the status bar height and takes it as top padding. For example,
        // 56px plus 24px gives 80px, with its contents starting 24px down, below the status bar.
        navLayoutParams.height = resources.getDimensionPixelOffset(R.dimen.nav_bar_height_no_status) + statusBarHeight
        navBar.setPadding(navBar.paddingLeft, statusBarHeight, navBar.paddingRight, navBar.paddingBottom)
        navBar.layoutParams = navLayoutParams

        // This takes the larger value rather than the sum. For example, a padding of 16 and a
        // system nav bar of 48 give 48, so the last row can scroll clear of the system bar.
        val bottomPadding = Math.max(recyclerView.paddingBottom, LayoutUtility.getNavBarHeight(this))
        recyclerView.setPadding(
            recyclerView.paddingLeft,
            recyclerView.paddingTop,
            recyclerView.paddingRight,
            bottomPadding
        )
    }

    inner class ViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The count is read live from the view model on each call; nothing in this adapter calls a
         * notify method.
         */
        override fun getItemCount(): Int = viewModel.settings.count()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                FIRST_HEADER_VIEW_TYPE -> HeaderViewHolder(
                    parent.inflate(
                        R.layout.recycler_item_header,
                        false
                    )
                )
                SECONDARY_HEADER_VIEW_TYPE -> HeaderViewHolder(
                    parent.inflate(
                        R.layout.recycler_item_header_large,
                        false
                    )
                )
                else -> CheckboxViewHolder(parent.inflate(R.layout.recycler_item_checkbox, false))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val setting = viewModel.settings[position]
            val publisher = setting.publisher

            // Checkbox rows are bound only when the setting carries a publisher.
            if (holder is CheckboxViewHolder && publisher != null) {
                holder.titleTextView.text = publisher.name
                // Detach the listener of a recycled holder so it isn't fired for its previous publisher
                holder.checkBox.setOnCheckedChangeListener(null)
                // The checked state comes from the view model, not the holder, because holders are
                // reused across positions.
                holder.checkBox.isChecked = viewModel.isPublisherSelected(publisher)
                holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
                    viewModel.publisherChangedSelection(publisher, isChecked)
                }
            } else if (holder is HeaderViewHolder) {
                holder.titleTextView.text = setting.header
            }
        }

        override fun getItemViewType(position: Int): Int {
            // Any setting with a non-null header becomes a header row. For example, a header at
            // position 0 gives type 0, a header at position 5 gives type 1, and a publisher row
            // gives type 2.
            return if (viewModel.settings[position].header != null) {
                if (position == 0) {
                    FIRST_HEADER_VIEW_TYPE
                } else {
                    SECONDARY_HEADER_VIEW_TYPE
                }
            } else {
                CHECKBOX_VIEW_TYPE
            }
        }

        /**
         * These values only need to differ. onCreateViewHolder maps 0 and 1 to header layouts and
         * every other value to the checkbox layout.
         */
        private val FIRST_HEADER_VIEW_TYPE = 0
        private val SECONDARY_HEADER_VIEW_TYPE = 1
        private val CHECKBOX_VIEW_TYPE = 2
    }
}
