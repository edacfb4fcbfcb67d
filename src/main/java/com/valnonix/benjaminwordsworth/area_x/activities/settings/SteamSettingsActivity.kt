/*
 * Shows the viewModel's settings as a mix of header rows and checkbox rows, and passes each
 * checkbox toggle to itemChangedSelection as it happens. ViewAdapter, an inner class kept in a
 * field, reads viewModel.settings for the count, the view type and the binding. An item with a
 * header becomes a header row, and any other item becomes a checkbox row. onCreate themes and
 * inflates the activity_psnsettings layout and sets the bar title from a string resource. It fits
 * the top bar and the list around the system bars, then asks the adapter to rebind.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.settings

import android.graphics.Typeface
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.extensions.getStatusBarHeight
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.viewmodels.settings.SteamSettingItem
import com.valnonix.benjaminwordsworth.area_x.viewmodels.settings.SteamSettingsViewModel
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings.CheckboxViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings.HeaderViewHolder

class SteamSettingsActivity : AppCompatActivity() {

    val viewModel: SteamSettingsViewModel = SteamSettingsViewModel()
    /**
     * Declared after viewModel, so Kotlin initialises the viewModel first; the adapter reads it
     * only when the list requests rows.
     */
    val adapter = ViewAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ThemeHelper.applyUserSelectedTheme(this)

        setContentView(R.layout.activity_psnsettings)

        // Lets the window draw behind the system bars; the bar padding and list padding below
        // compensate for that.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        val navBarTextTV = findViewById<TextView>(R.id.nav_bar_text_view)
        navBarTextTV.typeface = Typeface.createFromAsset(assets,"Montserrat-SemiBold.ttf")
        navBarTextTV.text = getString(R.string.page_type_steam_settings)

        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        val navBarLayout = findViewById<ConstraintLayout>(R.id.nav_bar_layout)
        val nbl_lp = navBarLayout.layoutParams as ConstraintLayout.LayoutParams
        // Bar height is the fixed size plus the getStatusBarHeight() value, and the same value
        // becomes the top padding so the title sits below the top strip.
        nbl_lp.height = this.resources.getDimensionPixelOffset(R.dimen.nav_bar_height_no_status) + getStatusBarHeight()
        navBarLayout.setPadding(navBarLayout.paddingLeft,getStatusBarHeight(),navBarLayout.paddingRight,navBarLayout.paddingBottom)
        // Next, the list's bottom padding becomes the larger of its own value and getNavBarHeight.
        // For example, 16 and 48 give 48, while 64 and 48 keep 64.
        navBarLayout.layoutParams = nbl_lp


        //Pad the bottom end of the recycler view so it doesnt overlap the nav bar
        recyclerView.setPadding(
                recyclerView.paddingLeft,
                recyclerView.paddingTop,
                recyclerView.paddingRight,
                Math.max(recyclerView.paddingBottom,LayoutUtility.getNavBarHeight(this)))

        // Forces a full rebind once the list is attached, so the rows show whatever
        // viewModel.settings holds at this point.
        adapter.notifyDataSetChanged()
    }

    inner class ViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * These view-type codes are returned by getItemViewType and matched in onCreateViewHolder.
         * Codes 0 and 1 both build a HeaderViewHolder, but from different layouts.
         */
        private val ITEM_TYPE_BORDER_TOP_HEADER = 0
        private val ITEM_TYPE_HEADER : Int = 1
        private val ITEM_TYPE_CHECKBOX : Int = 2

        override fun getItemCount(): Int {
            return viewModel.settings.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType){
                ITEM_TYPE_BORDER_TOP_HEADER -> HeaderViewHolder(parent.inflate( R.layout.recycler_item_header,false))
                ITEM_TYPE_HEADER -> HeaderViewHolder(parent.inflate( R.layout.recycler_item_header_large,false))
                else -> CheckboxViewHolder(parent.inflate( R.layout.recycler_item_checkbox,false))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

            // Count, view type and binding all index the same settings list, so they stay
            // consistent only while that list is unchanged between calls.
            val item : SteamSettingItem = viewModel.settings[position]
            val setting: SteamSettingsViewModel.SteamSettingType? = item.setting

            // An item with neither a header nor a setting gets a checkbox view, but nothing is
            // bound to it here.
            if(holder is CheckboxViewHolder && setting != null) {
                holder.titleTextView.text = setting.title()
                // Detaches the recycled row's old listener before setting isChecked, so that old
                // setting is not changed by this bind.
                holder.checkBox.setOnCheckedChangeListener(null)
                holder.checkBox.isChecked = viewModel.isSettingSelected(setting)
                holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
                    viewModel.itemChangedSelection(setting,isChecked)
                }
            } else if (holder is HeaderViewHolder) {
                // Reached only for items whose header is non-null, because getItemViewType gives
                // header view types only to those items.
                holder.titleTextView.text = item.header
            }
        }

        /**
         * For settings shaped [header, box, box, header, box], this returns 0, 2, 2, 1, 2. Only a
         * header at position 0 gets the plain recycler_item_header layout; later headers use the
         * large one.
         */
        override fun getItemViewType(position: Int): Int {
            val item : SteamSettingItem = viewModel.settings[position]
            return when {
                //It's a header, decorate differently depending on if it's at the top
                item.header != null -> if (position == 0) ITEM_TYPE_BORDER_TOP_HEADER else ITEM_TYPE_HEADER

                //It's a checkbox
                else -> ITEM_TYPE_CHECKBOX
            }
        }
    }
}
