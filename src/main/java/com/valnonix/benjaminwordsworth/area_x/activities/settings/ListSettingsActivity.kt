/*
 * Shows a settings screen that lists the user's lists under a single header row. Users can drag
 * rows to reorder them, toggle whether built-in lists are hidden, and delete custom ones. The
 * inner adapter reads and changes viewModel.lists directly, shifting every list index by one
 * because adapter position 0 is the header. Drag swaps are applied live in moveItem, and the new
 * order is saved only when moveCompleted calls saveItemOrder. Deleting goes through a confirmation
 * dialog whose callback shows a toast and rebinds the whole list.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.settings

import android.app.AlertDialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.callbacks.SwipeOrderTouchHelper
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.extensions.statusBarHeight
import com.valnonix.benjaminwordsworth.area_x.interfaces.recyclerview.ItemTouchHelperAdapter
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.viewmodels.settings.ListSettingsViewModel
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings.ProfileItemSettingViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings.SettingsOptionsHeaderViewHolder
import java.util.Collections

class ListSettingsActivity : AppCompatActivity() {
    private enum class ViewType(val value: Int) {
        HEADER(1),
        PROFILE_ITEM(2);

        companion object {
            /**
             * Any unmatched value falls back to PROFILE_ITEM, so every view type maps to a row
             * layout.
             */
            fun type(value: Int): ViewType = values().find { it.value == value } ?: PROFILE_ITEM
        }
    }

    inner class ViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchHelperAdapter {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when(ViewType.type(viewType)) {
                ViewType.HEADER -> {
                    val root = parent.inflate(R.layout.recycler_item_reorder_header, false)
                    SettingsOptionsHeaderViewHolder(root)
                }

                ViewType.PROFILE_ITEM -> {
                    val root = parent.inflate(R.layout.recycler_item_profile_item_setting, false)
                    ProfileItemSettingViewHolder(root)
                }
            }
        }

        override fun getItemCount(): Int {
            // The extra one is the header row, so with 3 lists the adapter reports 4 items.
            return viewModel.lists.size + 1
        }

        /**
         * Only position 0 is the header; every later position is a list row.
         */
        override fun getItemViewType(position: Int): Int {
            return when(position) {
                0 -> ViewType.HEADER.value
                else -> ViewType.PROFILE_ITEM.value
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Header holders are not bound, so only profile rows receive list data here.
            when(val t = holder) {
                is ProfileItemSettingViewHolder -> {
                    // Adapter positions are shifted past the header, so position 1 reads lists[0].
                    val list = viewModel.lists[position - 1]
                    t.titleTextView.text = list.name

                    // The listener is cleared before isChecked is set, so a recycled holder's
                    // previous listener cannot report a change for the list it showed before.
                    t.checkBox.setOnCheckedChangeListener(null)

                    // Custom lists can be deleted but have no visibility checkbox, and built-in
                    // lists are the reverse. The checkbox is checked when the list is not hidden.
                    if (list.isCustom) {
                        t.canDelete(true)
                        t.checkBox.visibility = View.INVISIBLE
                    } else {
                        t.canDelete(false)
                        t.checkBox.visibility = View.VISIBLE
                        t.checkBox.isChecked = !viewModel.isListHidden(list)
                    }

                    // The listener is attached only after the checked state is set, so binding a
                    // row does not itself call listChangedSelection.
                    t.checkBox.setOnCheckedChangeListener { _, isSelected ->
                        viewModel.listChangedSelection(list, isSelected)
                    }

                    t.deleteButton.setOnClickListener {
                        deleteList(list)
                    }
                }
            }
        }

        override fun moveItem(from: Int, to: Int) {
            // Moves to or from the header are ignored, which keeps it on top. Positions are
            // shifted to list indices, so dragging from 2 to 1 swaps lists[1] and lists[0].
            if (from != 0 && to != 0) {
                Analytics.logEvent(AnalyticType.LIST_REORDERED)
                Collections.swap(viewModel.lists, from - 1, to - 1)
            }
        }

        /**
         * This runs when a drag ends, so the order is saved once per drag rather than on every
         * intermediate swap.
         */
        override fun moveCompleted() {
            viewModel.saveItemOrder()
        }

        override fun actionItemAt(position: Int) {

        }

        override fun deleteItemAt(position: Int, direction: Int) {

        }

        override fun swipeRightTitle(): String {
            return ""
        }

        override fun swipeRightBackgrounColor(position: Int): Int {
            return R.color.white
        }
    }

    /**
     * The adapter reads this same instance, so changes made by the view model show up on the next
     * bind.
     */
    val viewModel = ListSettingsViewModel()
    val adapter = ViewAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeHelper.applyUserSelectedTheme(this)
        setContentView(R.layout.activity_profile_item_settings)
        // FLAG_LAYOUT_NO_LIMITS lets the window draw under the system bars, which is why the nav
        // bar height and the recycler's bottom padding are adjusted below.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        val navBarTitle = findViewById<TextView>(R.id.nav_bar_text_view)
        navBarTitle.text = getString(R.string.page_type_list_settings)
        navBarTitle.typeface = Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf")

        val touchHelper = SwipeOrderTouchHelper(adapter)
        // Only vertical drag directions are enabled, because reordering is the only gesture used.
        touchHelper.setDragFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN)
        ItemTouchHelper(touchHelper).attachToRecyclerView(recyclerView)

        // update the spacing of the nav bar layout based on the status bar height of the device
        val navBarLayout = findViewById<ConstraintLayout>(R.id.nav_bar_layout)
        val navBarLayoutLP = navBarLayout.layoutParams as ConstraintLayout.LayoutParams
        // The bar grows by the status bar height and is padded down by the same amount. For
        // example, a 63 px status bar and a 147 px base give a 210 px bar with 63 px of top
        // padding.
        navBarLayoutLP.height = statusBarHeight + resources.getDimensionPixelOffset(R.dimen.nav_bar_height_no_status)
        navBarLayout.setPadding(navBarLayout.paddingLeft, statusBarHeight, navBarLayout.paddingRight, navBarLayout.paddingBottom)
        navBarLayout.layoutParams = navBarLayoutLP

        // update the bottom padding of the recycler view based on the height of the navigation bar of the device
        val bottomPad = Math.max(recyclerView.paddingBottom, LayoutUtility.getNavBarHeight(this))
        // Math.max keeps the layout's own bottom padding when it is already larger than the
        // navigation bar.
        recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight, bottomPad)

        val saveButton = findViewById<Button>(R.id.save_button)
        // The save button is hidden only if the layout has one; the ?.let skips this when
        // findViewById finds no such view.
        saveButton?.let {
            saveButton.visibility = View.GONE
        }

        adapter.notifyDataSetChanged()
    }

    fun deleteList(list: UserList) {
        // Lists that are not custom are ignored here; for those rows, canDelete(false) is also
        // passed when binding.
        if (list.isCustom) {
            val builder = AlertDialog.Builder(this, ThemeHelper.currentAlertTheme)
            // The list name is substituted into the alert title and into both result toasts.
            builder.setTitle(String.format(getString(R.string.delete_list_alert_title), list.name))
            builder.setMessage(getString(R.string.delete_list_alert_message))

            // The confirming "yes" action sits in the negative-button slot and cancel sits in the
            // neutral slot. Cancel only dismisses the dialog.
            builder.setNegativeButton(getString(R.string.yes)) { dialog, which ->
                viewModel.deleteList(list) {success ->
                    when (success) {
                        true -> Toast.makeText(this, String.format(getString(R.string.delete_list_alert_success), list.name), Toast.LENGTH_LONG).show()
                        false -> Toast.makeText(this, String.format(getString(R.string.delete_list_alert_failed), list.name), Toast.LENGTH_LONG).show()
                    }

                    // The whole list is rebound after either outcome, because a deletion changes
                    // which rows exist and where they sit.
                    adapter.notifyDataSetChanged()
                }
            }
            builder.setNeutralButton(getString(R.string.cancel)) { dialog, which ->
            }

            val dialog= builder.create()
            dialog.show()
        }
    }
}
