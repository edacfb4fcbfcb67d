/*
 * Shows one checkbox row per UserListType in the viewModel's items, and writes each toggle
 * straight back through setDisplaySetting with no separate save step. The inner ViewAdapter reads
 * the activity's viewModel directly, so the rows and the stored choices come from the same object.
 * onCreate themes and inflates the screen and sets the fonts. It then pads the top bar and the
 * bottom of the list around the system bars, which FLAG_LAYOUT_NO_LIMITS lets the window draw
 * under.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.settings

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.extensions.getStatusBarHeight
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.viewmodels.settings.RatingSettingsViewModel
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings.CheckboxViewHolder

class RatingSettingsActivity : AppCompatActivity() {

    /**
     * Private to the activity; ViewAdapter is an inner class so that it can still read this field.
     */
    private val viewModel: RatingSettingsViewModel = RatingSettingsViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ThemeHelper.applyUserSelectedTheme(this)
        setContentView(R.layout.activity_rating_settings)

        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = ViewAdapter()

        val navBarStatusTV = findViewById<TextView>(R.id.nav_bar_text_view)
        navBarStatusTV.typeface = Typeface.createFromAsset(assets,"Montserrat-SemiBold.ttf")

        val titleTV = findViewById<TextView>(R.id.text_view)
        titleTV.typeface = Typeface.createFromAsset(assets,"Montserrat-Bold.ttf")

        val subtitleTV = findViewById<TextView>(R.id.show_hide_text_view)
        subtitleTV.typeface = Typeface.createFromAsset(assets,"Montserrat-Regular.ttf")

        val navBarLayout = findViewById<ConstraintLayout>(R.id.nav_bar_layout)
        val nbl_lp = navBarLayout.layoutParams as ConstraintLayout.LayoutParams
        // Bar height is the fixed bar size plus the getStatusBarHeight() value, and that value is
        // also applied as top padding so the title sits below the top strip.
        nbl_lp.height = this.resources.getDimensionPixelOffset(R.dimen.nav_bar_height_no_status) + getStatusBarHeight()
        navBarLayout.setPadding(navBarLayout.paddingLeft,getStatusBarHeight(),navBarLayout.paddingRight,navBarLayout.paddingBottom)
        // Next, the list's bottom padding becomes the larger of its current value and
        // getNavBarHeight. For example, 16 and 48 give 48, while 64 and 48 keep 64, so the padding
        // never shrinks.
        navBarLayout.layoutParams = nbl_lp

        //Pad the bottom end of the recycler view so it doesnt overlap the nav bar
        recyclerView.setPadding(
                recyclerView.paddingLeft,
                recyclerView.paddingTop,
                recyclerView.paddingRight,
                Math.max(recyclerView.paddingBottom,LayoutUtility.getNavBarHeight(this)))
    }

    inner class ViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return viewModel.items.size
        }

        /**
         * There is only one view type, so viewType is ignored and every row uses the checkbox
         * layout.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view: View = parent.inflate(R.layout.recycler_item_checkbox, false)
            return CheckboxViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

            // Always true here, since onCreateViewHolder only ever creates a CheckboxViewHolder.
            if(holder is CheckboxViewHolder) {
                val type: UserListType = viewModel.items[position]
                holder.titleTextView.text = type.title()
                // Clears the listener a recycled holder still carries from its previous row.
                // Without this, setting isChecked next would call setDisplaySetting for that old
                // type.
                holder.checkBox.setOnCheckedChangeListener(null)
                holder.checkBox.isChecked = viewModel.displaySetting(type)
                // The lambda captures this row's type, so later taps change only that type's
                // setting.
                holder.checkBox.setOnCheckedChangeListener { _, isChecked -> viewModel.setDisplaySetting(type,isChecked) }
            }
        }
    }
}
