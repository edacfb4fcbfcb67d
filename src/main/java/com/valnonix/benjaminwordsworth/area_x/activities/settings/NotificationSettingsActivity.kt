/*
 * Shows the notification settings as one RecyclerView list built from viewModel.settings. Each
 * entry pairs a ViewType with its data: a header string, a NotificationSettingType checkbox, a
 * wishlist interval as a Double, or the add row. Tapping the add row opens
 * NotificationTimeFragment in modal_fragment_layout under TAG_MODAL. The chosen interval comes
 * back through notificationTimeSelected, which adds it to the view model unless it is already
 * stored. Adding or deleting an interval is followed by notifyDataSetChanged, so the rows are
 * rebuilt from viewModel.settings.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.settings

import android.graphics.Typeface
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.enums.settings.NotificationSettingType
import com.valnonix.benjaminwordsworth.area_x.extensions.cancelFragementWithTag
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.extensions.statusBarHeight
import com.valnonix.benjaminwordsworth.area_x.fragments.NotificationTimeFragment
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.viewmodels.settings.NotificationSettingsViewModel
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings.AddNotificationViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings.CheckboxViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings.HeaderViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings.NotificationTimeViewHolder
import kotlin.math.max

/**
 * Receives the time picker's outcome through notificationTimeSelected and
 * cancelNotificationTimeSelector; both end in onBackPressed, which removes the modal.
 */
class NotificationSettingsActivity : AppCompatActivity(), NotificationTimeFragment.NotificationTimeSelector  {

    /**
     * The same tag places the modal fragment and finds it again in onBackPressed, so the two uses
     * must match.
     */
    private val TAG_MODAL = "notification_settings_modal"

    val viewModel = NotificationSettingsViewModel()
    /**
     * The inner adapter reads viewModel.settings on every call, so the view model must hold the
     * current rows before any notifyDataSetChanged.
     */
    val adapter = ViewAdapter()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before setContentView so the inflated layout picks it up.
        ThemeHelper.applyUserSelectedTheme(this)
        setContentView(R.layout.activity_notification_settings)

        // draw behind the status and navigation bars
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        findViewById<TextView>(R.id.nav_bar_text_view).typeface = Typeface.createFromAsset(
            assets,
            "Montserrat-SemiBold.ttf"
        )

        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        val navBarLayout = findViewById<ConstraintLayout>(R.id.nav_bar_layout)
        val constraintLayout = navBarLayout.layoutParams as ConstraintLayout.LayoutParams
        // Because the window draws behind the status bar, the bar grows by statusBarHeight and
        // pads its top by the same amount; e.g. a 56 px dimension with a 24 px status bar gives an
        // 80 px bar whose content starts 24 px down.
        constraintLayout.height = resources.getDimensionPixelOffset(R.dimen.nav_bar_height_no_status) + statusBarHeight
        navBarLayout.setPadding(navBarLayout.paddingLeft, statusBarHeight, navBarLayout.paddingRight, navBarLayout.paddingBottom)
        navBarLayout.layoutParams = constraintLayout

        val navBarHeight = LayoutUtility.getNavBarHeight(this)
        // Keeps the last rows clear of the navigation bar, since the larger value wins: 16 px
        // padding with a 48 px bar becomes 48, and with a 0 px bar the 16 stays.
        recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight, max(recyclerView.paddingBottom, navBarHeight))

        adapter.notifyDataSetChanged()
    }

    override fun onBackPressed() {
        // A true result means a modal was open and was dismissed, so the back press stops there
        // instead of finishing the activity.
        val modalCancelled = this.cancelFragementWithTag(TAG_MODAL)
        if (!modalCancelled) {
            super.onBackPressed()
        }
    }

    /**
     * The count is checked only here, before the picker opens: with two stored intervals the
     * picker opens, and once a third is added the next tap shows the error alert instead.
     */
    private fun addWishlistNotification() {
        // at most three wishlist notification times
        if (viewModel.userCoordinator.settings.notificationSettings.wishlistIntervals.size < 3) {
            val fragment = NotificationTimeFragment.newInstance()
            supportFragmentManager.beginTransaction().addToBackStack(TAG_MODAL).replace(R.id.modal_fragment_layout, fragment, TAG_MODAL).addToBackStack(null).commit()
        } else {
            val alert = AlertDialog.Builder(this, ThemeHelper.currentAlertTheme)
                .setTitle(getString(R.string.notification_settings_add_notification_error_title))
                .setMessage(getString(R.string.notification_settings_add_notification_error_message))

            alert.setPositiveButton(getString(R.string.alert_ok), null)

            alert.show()
        }
    }

    override fun notificationTimeSelected(interval: Double) {
        // Intervals are compared by exact Double equality; picking a value already in
        // wishlistIntervals only shows the alert and stores nothing.
        if (viewModel.userCoordinator.settings.notificationSettings.wishlistIntervals.contains(interval)) {
            val alert = AlertDialog.Builder(this, ThemeHelper.currentAlertTheme)
                .setTitle(getString(R.string.notification_settings_add_notification_duplicate_title))
                .setMessage(getString(R.string.notification_settings_add_notification_duplicate_message))

            alert.setPositiveButton(getString(R.string.alert_ok), null)

            alert.show()
        } else {
            viewModel.addNotification(interval)
            adapter.notifyDataSetChanged()
        }

        // Runs in both branches, so the picker modal is closed whether the interval was added or
        // rejected.
        onBackPressed()
    }

    override fun cancelNotificationTimeSelector() {
       onBackPressed()
    }

    inner class ViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Only the pair's second element is used here; its expected type depends on the row's
            // ViewType, and a mismatch falls back to blank text below.
            val setting =  viewModel.settings[position].second

            if (holder is HeaderViewHolder) {
                holder.titleTextView.text = setting as? String ?: ""
            } else if (holder is CheckboxViewHolder) {
                // The listener is cleared before isChecked is set so that a recycled row's old
                // listener does not fire and report the previous setting.
                holder.checkBox.setOnCheckedChangeListener(null)
                if (setting is NotificationSettingType) {
                    holder.titleTextView.text = setting.getTitle()
                    holder.checkBox.isChecked = viewModel.isSettingSelected(setting)
                    holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
                        viewModel.settingSelected(setting, isChecked)
                    }
                } else {
                    holder.titleTextView.text = ""
                    holder.checkBox.isChecked = false
                }
            } else if (holder is NotificationTimeViewHolder) {
                if (setting is Double) {
                    holder.dateTextView.text = viewModel.displayString(setting)
                    holder.deleteButton.setOnClickListener {
                        viewModel.deleteNotification(setting)
                        // Deleting removes a row, so the whole list is rebound from the updated
                        // viewModel.settings.
                        adapter.notifyDataSetChanged()
                    }
                } else {
                    holder.dateTextView.text = ""
                }

            } else if (holder is AddNotificationViewHolder) {
                holder.itemView.setOnClickListener {
                    addWishlistNotification()
                }
            }
        }

        override fun getItemCount(): Int {
            return viewModel.settings.size
        }

        override fun getItemViewType(position: Int): Int {
            // Returns the ViewType's value, and onCreateViewHolder turns it back with
            // ViewType.type, so both directions must stay consistent.
            return viewModel.settings[position].first.value
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val vt = NotificationSettingsViewModel.ViewType.type(viewType)
            // HEADER and HEADER_LARGE share HeaderViewHolder and differ only in layout.
            return when (vt) {
                NotificationSettingsViewModel.ViewType.HEADER -> HeaderViewHolder(parent.inflate(R.layout.recycler_item_header, false))
                NotificationSettingsViewModel.ViewType.HEADER_LARGE -> HeaderViewHolder(parent.inflate(R.layout.recycler_item_header_large, false))
                NotificationSettingsViewModel.ViewType.CHECKBOX -> CheckboxViewHolder(parent.inflate(R.layout.recycler_item_checkbox, false))
                NotificationSettingsViewModel.ViewType.NOTIFICATION -> NotificationTimeViewHolder(parent.inflate(R.layout.recycler_item_notification_time, false))
                NotificationSettingsViewModel.ViewType.ADD_NOTIFICATION -> AddNotificationViewHolder(parent.inflate(R.layout.recycler_item_add_notification, false))
            }
        }
    }
}
