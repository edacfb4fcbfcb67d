/*
 * Shows the app's themes as a list of checkboxes and restarts the screen when the user changes the
 * choice. onCreate applies the saved theme, inflates the layout, lets it draw under the system
 * bars and pads the header and list to make room for them, then attaches the inner adapter. The
 * adapter reads and updates the activity's viewModel field, so rows and selection state come from
 * that one instance.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.settings

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.TaskStackBuilder
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.activities.MainDrawerActivity
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.enums.settings.AppTheme
import com.valnonix.benjaminwordsworth.area_x.extensions.getStatusBarHeight
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.viewmodels.settings.AppThemeSettingsViewModel
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings.CheckboxViewHolder

class AppThemeSettingsActivity : AppCompatActivity()
{
    /**
     * Shared with the inner adapter, which builds its rows from settings and sends checkbox
     * changes here.
     */
    val viewModel = AppThemeSettingsViewModel()

    val adapter = ViewAdapter()

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // Called before setContentView, because a theme set after inflation does not restyle views
        // that already exist.
        ThemeHelper.applyUserSelectedTheme(this)

        setContentView(R.layout.activity_app_theme_settings)

        // FLAG_LAYOUT_NO_LIMITS lets content extend under the status and navigation bars, which is
        // why the header and list are padded by those bar heights below.
        window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                       )

        val navBar = findViewById<TextView>(R.id.nav_bar_text_view)
        val title = findViewById<TextView>(R.id.text_view)

        navBar.typeface = Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf")
        title.typeface = Typeface.createFromAsset(assets, "Montserrat-Bold.ttf")

        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        val navBarLayout = findViewById<ConstraintLayout>(R.id.nav_bar_layout)

        val navBarLayoutParams = navBarLayout.layoutParams as ConstraintLayout.LayoutParams

        // Example: a 56px base height plus a 24px status bar gives an 80px header, and the 24px
        // top padding keeps its text below the status bar.
        navBarLayoutParams.height = resources.getDimensionPixelOffset(R.dimen.nav_bar_height_no_status) + getStatusBarHeight()

        navBarLayout.setPadding(navBarLayout.paddingLeft, getStatusBarHeight(), navBarLayout.paddingRight, navBarLayout.paddingBottom)

        navBarLayout.layoutParams = navBarLayoutParams

        // Keeps the larger value, so a layout padding of 16 with a 48px navigation bar gives 48
        // and the last row stays clear of the bar.
        val bottomPadding = maxOf(recyclerView.paddingBottom, LayoutUtility.getNavBarHeight(this))

        recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight, bottomPadding)

        adapter.notifyDataSetChanged()
    }

    inner class ViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()
    {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
        {
            if(holder is CheckboxViewHolder)
            {
                // Assumes every entry in settings is an AppTheme; any other type makes this cast
                // throw.
                val theme = viewModel.settings[position] as AppTheme

                holder.titleTextView.text = theme.title
                // The old listener is removed before isChecked is set, so a recycled holder's
                // previous callback does not fire for this programmatic update.
                holder.checkBox.setOnCheckedChangeListener(null)
                holder.checkBox.isChecked = viewModel.isSettingSelected(theme)

                // Unchecking the theme in use is undone by checking the box again; any other
                // change is recorded and the screen is rebuilt.
                holder.checkBox.setOnCheckedChangeListener { _, isChecked ->

                    if(!isChecked && theme === ThemeHelper.currentTheme)
                    {
                        holder.checkBox.isChecked = true
                    }
                    else
                    {
                        // Starting a new stack recreates this activity, so onCreate runs again and
                        // calls applyUserSelectedTheme.
                        viewModel.itemChangedSelection(theme, isChecked)

                        // Relaunch the main drawer with this screen on top of it

                        TaskStackBuilder.create(this@AppThemeSettingsActivity)
                            .addNextIntent(Intent(this@AppThemeSettingsActivity, MainDrawerActivity::class.java))
                            .addNextIntent(intent)
                            .startActivities()
                    }
                }
            }
        }

        override fun getItemCount(): Int
        {
            return viewModel.settings.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
        {
            // Passes false so the inflated view is not attached to the parent, since RecyclerView
            // adds item views itself.
            val view = parent.inflate(R.layout.recycler_item_checkbox, false)

            return CheckboxViewHolder(view)
        }
    }
}
