/*
 * Shows a list whose rows can be reordered by dragging, and saves the result when the save button
 * is pressed. The viewModel owns both the adapter shown in the RecyclerView and the data behind
 * it. Drags routed through SwipeOrderTouchHelper and the later save() therefore act on that one
 * object. onCreate themes the screen, then sizes the top bar and the save button around the system
 * bars that the window is allowed to draw under.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.settings

import android.graphics.Typeface
import android.os.Bundle
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.callbacks.SwipeOrderTouchHelper
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.extensions.getStatusBarHeight
import com.valnonix.benjaminwordsworth.area_x.interfaces.recyclerview.ItemTouchHelperAdapter
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.viewmodels.settings.ProfileItemSettingsViewModel

class ProfileItemSettingsActivity : AppCompatActivity() {

    /**
     * Built with each activity instance, so each new instance of this screen starts with its own
     * viewModel and adapter.
     */
    val viewModel: ProfileItemSettingsViewModel = ProfileItemSettingsViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before setContentView so the views inflated next are created under the chosen
        // theme.
        ThemeHelper.applyUserSelectedTheme(this)

        setContentView(R.layout.activity_profile_item_settings)

        // Lets the window extend behind the system bars; the padding and margin set below keep the
        // bar text and save button clear of them.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = viewModel.adapter

        val navBarStatusTV = findViewById<TextView>(R.id.nav_bar_text_view)
        navBarStatusTV.typeface = Typeface.createFromAsset(assets,"Montserrat-SemiBold.ttf")

        // The callback is given the same adapter the list displays, and UP and DOWN are the only
        // drag flags passed to it.
        val itemTouchCallback = SwipeOrderTouchHelper(viewModel.adapter)
        itemTouchCallback.setDragFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN)
        ItemTouchHelper(itemTouchCallback).attachToRecyclerView(recyclerView)

        val navBarLayout = findViewById<ConstraintLayout>(R.id.nav_bar_layout)
        val nbl_lp = navBarLayout.layoutParams as ConstraintLayout.LayoutParams
        // Bar height becomes the fixed bar size plus the getStatusBarHeight() value, and that same
        // value becomes the top padding, so the content keeps the fixed height below the top
        // strip.
        nbl_lp.height = this.resources.getDimensionPixelOffset(R.dimen.nav_bar_height_no_status) + getStatusBarHeight()
        navBarLayout.setPadding(navBarLayout.paddingLeft,getStatusBarHeight(),navBarLayout.paddingRight,navBarLayout.paddingBottom)
        navBarLayout.layoutParams = nbl_lp

        val button = findViewById<Button>(R.id.save_button)
        button.typeface = Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf")
        button.setOnClickListener { saveSettings() }

        //Make the button inset
        val button_lp =  button.layoutParams as ConstraintLayout.LayoutParams
        // Sets the bottom margin to the getNavBarHeight value, replacing the layout's own bottom
        // margin rather than adding to it.
        button_lp.setMargins(button_lp.leftMargin, button_lp.topMargin, button_lp.rightMargin, LayoutUtility.getNavBarHeight(this))
        button.layoutParams = button_lp
    }

    /**
     * Invoked when the user presses the save button. Tells the viewModel
     * to save settings before closing
     */
    private fun saveSettings() {
        // save() runs before leaving so the viewModel writes its state while the activity is still
        // active.
        viewModel.save()
        onBackPressed()
    }
}
