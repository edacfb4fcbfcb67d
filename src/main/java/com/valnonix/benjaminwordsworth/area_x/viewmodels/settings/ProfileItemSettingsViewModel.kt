/*
 * Backs a settings screen where the user picks which profile sections are visible, drags them into
 * order, and sets each section's layout direction and column count. The constructor copies the
 * stored section order and builds one layout entry per section. The inner adapter shows a flat
 * list: a header, the section rows, a layout header, then the layout rows. itemAtPosition and
 * getItemViewType share the same position arithmetic. Visibility toggles are saved at once through
 * itemChangedSelection, while order and layout edits stay in profileItems and profileLayouts until
 * save() is called.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.TrackKey
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.UserProfileSectionLayout
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.UserProfileSectionType
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.extensions.toCsv
import com.valnonix.benjaminwordsworth.area_x.interfaces.recyclerview.ItemTouchHelperAdapter
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.UserProfileLayoutSetting
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings.ProfileItemSettingViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings.ProfileLayoutSettingViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings.ProfileLayoutSettingsHeaderViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings.SettingsOptionsHeaderViewHolder
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemProfileLayoutSettingBinding
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemProfileLayoutSettingsHeaderBinding
import java.util.Collections

class ProfileItemSettingsViewModel : BaseViewModel(LoggedInUserCoordinator()) {

    val adapter = ViewAdapter()
    var profileItems: MutableList<UserProfileSectionType> = ArrayList()
    var profileLayouts: MutableList<UserProfileLayoutSetting> = ArrayList()

    init {
        profileItems = userCoordinator.settings.displaySettings.profileOrder.toMutableList()
        for (item in profileItems) {
            // Each section gets its own layout entry: a default built from the type when none is
            // stored, otherwise a new object holding the stored fields, so edits made on this
            // screen change that object and not the stored one.
            var layout = userCoordinator.settings.displaySettings.profileSettings.find { it.profileType == item }
            layout = if (layout == null) UserProfileLayoutSetting(item) else UserProfileLayoutSetting(
                layout.settingsId,
                layout.profileType,
                layout.layout,
                layout.numberOfColumns
            )
            profileLayouts.add(layout)
        }
    }

    // Toggle display settings
    fun itemChangedSelection(item: UserProfileSectionType, isSelected: Boolean) {
        val settings = userCoordinator.settings.displaySettings
        // The item is removed first and re-added only when unchecked, so it appears at most once.
        // For example, with hidden [STATS], unchecking LISTS gives [STATS, LISTS], and then
        // checking STATS gives [LISTS].
        val hiddenItems = settings.hiddenItems().toMutableList()
        hiddenItems.remove(item)
        if (!isSelected) {
            Analytics.logEvent(AnalyticType.PROFILE_ITEM_HIDDEN, mapOf(TrackKey.SELECTION to item.trackKey))
            hiddenItems.add(item)
        }
        // Hidden sections are stored as a CSV of each section's value and written immediately,
        // unlike order and layout, which wait for save().
        settings.data.hiddenProfileItemsCsv = hiddenItems.map { it.value.toString() }.toCsv()
        userCoordinator.updateSettings(settings)
    }

    // Update settings
    fun save() {
        val settings = userCoordinator.settings.displaySettings
        // The current drag order is stored as a CSV of section values, and the working layout list
        // replaces the stored one.
        settings.data.profileItemOrderCsv = profileItems.map { it.value.toString() }.toCsv()
        settings.profileSettings = profileLayouts
        userCoordinator.updateSettings(settings)
    }

    // Items
    private enum class ViewType(val value : Int) {
        HEADER(1),
        PROFILE_ITEM(2),
        LAYOUT_HEADER(3),
        PROFILE_LAYOUT(4);

        companion object {
            fun type(value: Int): ViewType = values().find { it.value == value } ?: HEADER
        }
    }

    // Return a specific list item based on position
    private fun itemAtPosition(position: Int): Any? {
        // With 3 sections and 3 layouts: position 0 is the title string, 1–3 are sections at index
        // position-1, 4 is the layout title, 5–7 are layouts at index position-5, and 8 or more
        // gives null. The position == 0 branch must come before the <= size branch, or position 0
        // would index -1.
        return when {
            position == 0 -> context.getString(R.string.setting_profile_items)
            position == profileItems.size + 1 -> context.getString(R.string.layout)
            position <= profileItems.size -> profileItems[position - 1]
            position < profileItems.size + profileLayouts.size + 2 -> profileLayouts[position - (profileItems.size + 2)] // Account for header items
            else -> null
        }
    }

    inner class ViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchHelperAdapter {

        /**
         * Total rows are both lists plus the two header rows placed before each block.
         */
        override fun getItemCount(): Int = profileItems.size + profileLayouts.size + 2 // Extra 2 accounts for the header view holders

        // View layouts
        override fun getItemViewType(position: Int): Int {
            // This must match itemAtPosition: every position after the layout header is treated as
            // a layout row.
            return when {
                position == 0 -> ViewType.HEADER.value
                position == profileItems.size + 1 -> ViewType.LAYOUT_HEADER.value
                position <= profileItems.size -> ViewType.PROFILE_ITEM.value
                else -> ViewType.PROFILE_LAYOUT.value
            }
        }

        // Create view holders
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The two header rows and the section rows use the inflate extension, while the two
            // layout row types are inflated through data binding and cast to their generated
            // binding classes.
            return when(ViewType.type(viewType)) {
                ViewType.HEADER -> {
                    val view = parent.inflate(R.layout.recycler_item_reorder_header, false)
                    SettingsOptionsHeaderViewHolder(view)
                }
                ViewType.PROFILE_ITEM -> {
                    val view = parent.inflate(R.layout.recycler_item_profile_item_setting, false)
                    ProfileItemSettingViewHolder(view)
                }
                ViewType.LAYOUT_HEADER -> ProfileLayoutSettingsHeaderViewHolder(
                    DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.recycler_item_profile_layout_settings_header, parent, false)
                    as RecyclerItemProfileLayoutSettingsHeaderBinding)
                ViewType.PROFILE_LAYOUT -> ProfileLayoutSettingViewHolder(
                    DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.recycler_item_profile_layout_setting, parent, false)
                    as RecyclerItemProfileLayoutSettingBinding)
            }
        }

        // bind view holders
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Out-of-range positions bind nothing. Header positions return a String, which matches
            // neither branch below, so header rows keep their inflated content.
            val item = itemAtPosition(position) ?: return

            if (holder is ProfileItemSettingViewHolder && item is UserProfileSectionType) {
                holder.titleTextView.text = item.displayName()
                // The old listener is cleared before isChecked is set, so a recycled holder does
                // not fire a listener for its previous item and rewrite the hidden settings.
                holder.checkBox.setOnCheckedChangeListener(null)
                // A section shows as checked when it is not in the stored hidden list.
                holder.checkBox.isChecked = !userCoordinator.settings.displaySettings.hiddenItems().contains(item)
                holder.canDelete(false)
                holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
                    itemChangedSelection(item, isChecked)
                }
            } else if (holder is ProfileLayoutSettingViewHolder && item is UserProfileLayoutSetting) {
                holder.binding.name.text = item.profileType.displayName()
                holder.binding.columns.text = item.numberOfColumns.toString()
                holder.binding.checkbox.setOnCheckedChangeListener(null)
                // Checked means VERTICAL and unchecked means HORIZONTAL.
                holder.binding.checkbox.isChecked = item.layout == UserProfileSectionLayout.VERTICAL
                // Changing the column count also checks the box, which fires the listener set
                // below and makes the section vertical. notifyItemChanged then rebinds the row to
                // show the new count.
                holder.binding.minus.setOnClickListener {
                    decreaseNumberOfColumns(item.profileType)
                    holder.binding.checkbox.isChecked = true
                    adapter.notifyItemChanged(position)
                }
                holder.binding.plus.setOnClickListener {
                    increaseNumberOfColumns(item.profileType)
                    holder.binding.checkbox.isChecked = true
                    adapter.notifyItemChanged(position)
                }
                holder.binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
                    displaySectionVertically(isChecked, item.profileType)
                }
            }
        }

        // Reorder list items
        override fun moveItem(from: Int, to: Int) {
            // Adapter positions are one higher than profileItems indices because of the top
            // header. Drags that start or end on a header or a layout row are ignored, so only
            // section rows can be swapped.
            if (from in 1..profileItems.size && to in 1..profileItems.size) { // Adjust to accound for extra header view holder
                Collections.swap(profileItems, from - 1, to - 1)
            }
        }

        override fun moveCompleted() {
            // Only analytics happen here; the new order is kept until save().
            Analytics.logEvent(AnalyticType.PROFILE_ITEMS_REORDERED)
        }

        override fun swipeRightBackgrounColor(position: Int): Int {
            return R.color.white
        }

        override fun swipeRightTitle(): String {
            return ""
        }

        override fun deleteItemAt(position: Int, direction: Int) {

        }

        override fun actionItemAt(position: Int) {

        }
    }

    private fun displaySectionVertically(vertical: Boolean, section: UserProfileSectionType) {
        // Layouts are looked up by section type rather than position; an unknown section is a
        // no-op.
        val layout = profileLayouts.find { it.profileType == section } ?: return
        layout.layout = if (vertical) UserProfileSectionLayout.VERTICAL else UserProfileSectionLayout.HORIZONTAL
    }

    private fun increaseNumberOfColumns(section: UserProfileSectionType) {
        val layout = profileLayouts.find { it.profileType == section } ?: return
        // Capped at the section's maximum: LISTS at 2 becomes 3, and COLLECTION already at 4 stays
        // 4.
        layout.numberOfColumns = minOf(layout.numberOfColumns + 1, maxNumberOfColumns(section))
    }

    private fun decreaseNumberOfColumns(section: UserProfileSectionType) {
        val layout = profileLayouts.find { it.profileType == section } ?: return
        // Never drops below one column, so pressing minus at 1 leaves 1.
        layout.numberOfColumns = maxOf(layout.numberOfColumns - 1, 1)
    }

    private fun maxNumberOfColumns(section: UserProfileSectionType): Int {
        // This when has no else branch and its result is returned, so every UserProfileSectionType
        // must be listed here for the code to compile.
        return when (section) {
            UserProfileSectionType.LISTS, UserProfileSectionType.RATINGS, UserProfileSectionType.PSN,
            UserProfileSectionType.XBOX_LIVE, UserProfileSectionType.STEAM -> 3
            UserProfileSectionType.COLLECTION, UserProfileSectionType.COMPLETED -> 4
            UserProfileSectionType.STATS -> 2
        }
    }
}
