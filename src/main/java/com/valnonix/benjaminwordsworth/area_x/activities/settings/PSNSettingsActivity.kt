/*
 * Shows the PSN settings as a RecyclerView built from viewModel.settings, where each item carries
 * either a header or a PSNSettingType. getItemViewType sorts items into header, checkbox and
 * language value rows, and onCreateViewHolder builds the matching holder for each number. Tapping
 * the language row opens ListSelectionFragment with the options from viewModel.languages(). The
 * chosen index returns through listItemSelected, is turned into a Language and stored in the view
 * model, then the modal is dismissed and the list rebound. Checkbox rows write straight to the
 * view model through itemChangedSelection.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.settings

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.enums.misc.Language
import com.valnonix.benjaminwordsworth.area_x.extensions.cancelFragementWithTag
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.extensions.statusBarHeight
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.ListSelectionFragment
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.viewmodels.settings.PSNSettingItem
import com.valnonix.benjaminwordsworth.area_x.viewmodels.settings.PSNSettingsViewModel
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings.CheckboxViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings.HeaderViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings.SettingValueViewHolder
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemSettingValueBinding
import kotlin.math.max

/**
 * Implements ListSelectionListener so the language modal's choice or cancel is delivered to this
 * screen.
 */
class PSNSettingsActivity : AppCompatActivity(), ListSelectionFragment.ListSelectionListener {

    companion object {
        /**
         * The same tag places the language modal and dismisses it in both listener callbacks.
         */
        const val TAG_FILTER_FRAG =  "filterFragmentPSNSettings"
    }

    val viewModel = PSNSettingsViewModel()
    val adapter = ViewAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeHelper.applyUserSelectedTheme(this)
        setContentView(R.layout.activity_psnsettings)

        // draw behind the status and navigation bars
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        findViewById<TextView>(R.id.nav_bar_text_view)
            .typeface = Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf")

        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        val navBarLayout = findViewById<ConstraintLayout>(R.id.nav_bar_layout)
        val constraintLayout = navBarLayout.layoutParams as ConstraintLayout.LayoutParams
        // The nav bar is grown and top-padded by statusBarHeight because the window draws behind
        // the status bar.
        constraintLayout.height = resources.getDimensionPixelOffset(R.dimen.nav_bar_height_no_status) + statusBarHeight
        navBarLayout.setPadding(navBarLayout.paddingLeft, statusBarHeight, navBarLayout.paddingRight, navBarLayout.paddingBottom)
        navBarLayout.layoutParams = constraintLayout

        val navBarHeight = LayoutUtility.getNavBarHeight(this)
        // Bottom padding becomes the larger of its current value and the navigation bar height, so
        // the last row scrolls clear of the bar.
        recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight, max(recyclerView.paddingBottom, navBarHeight))

        adapter.notifyDataSetChanged()
    }

    override fun listItemSelected(value: Int) {
        // The int from the list is converted with Language.language before the view model sees it.
        val language = Language.language(value)
        viewModel.updateLanguage(language)

        this.cancelFragementWithTag(TAG_FILTER_FRAG)
        // Rebinding after the update refreshes the language row's value text from valueFoSetting.
        adapter.notifyDataSetChanged()
    }

    override fun listItemSelectionCancelled() {
        // Cancelling only dismisses the modal; the stored language and the list are left as they
        // were.
        this.cancelFragementWithTag(TAG_FILTER_FRAG)
    }


    // helpers

    private fun settingSelected(setting: PSNSettingsViewModel.PSNSettingType) {
        // Only LANGUAGE opens anything. Only LANGUAGE rows get the value holder that carries this
        // click listener, so the empty else is a fallback.
        when (setting) {
            PSNSettingsViewModel.PSNSettingType.LANGUAGE -> selectLanguage()
            else -> {
            }
        }
    }

    private fun selectLanguage() {
        val options = viewModel.languages()
        // Passes the items, title and current selection from viewModel.languages(), so the modal
        // receives the language that is stored now.
        val fragment = ListSelectionFragment.newInstance(options.items, options.title, null, options.selectedItem, true)
        supportFragmentManager.beginTransaction().addToBackStack(TAG_FILTER_FRAG).replace(R.id.modal_fragment_layout, fragment, TAG_FILTER_FRAG).addToBackStack(null).commit()
    }


    inner class ViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = viewModel.settings[position]
            // Each item holds either a header or a setting; the null checks below keep a holder
            // from binding an item of the other kind.
            val setting =  item.setting

            if (holder is CheckboxViewHolder && setting != null) {
                holder.titleTextView.text = setting.title()
                // The listener is cleared before isChecked is set so that a recycled row's old
                // listener does not fire for the previous setting.
                holder.checkBox.setOnCheckedChangeListener(null)
                holder.checkBox.isChecked = viewModel.isSettingSelected(setting)
                holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
                    viewModel.itemChangedSelection(setting, isChecked)
                }
            } else if (holder is HeaderViewHolder) {
                holder.titleTextView.text = item.header
            } else if (holder is SettingValueViewHolder && setting != null) {
                holder.binding.title.text = setting.title()
                holder.binding.value.text = viewModel.valueFoSetting(setting)
                // The click listener covers the whole row and passes the bound setting to
                // settingSelected.
                holder.itemView.setOnClickListener { settingSelected(setting) }
            }
        }

        override fun getItemCount(): Int {
            return viewModel.settings.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The numbers match getItemViewType; any value other than 0, 1 or 3 gets a checkbox
            // row.
            return when (viewType) {
                0 ->
                    HeaderViewHolder(parent.inflate(R.layout.recycler_item_header, false))
                1 ->
                    HeaderViewHolder(parent.inflate(R.layout.recycler_item_header_large, false))
                3 -> {
                    val binding =  DataBindingUtil.inflate<RecyclerItemSettingValueBinding>(LayoutInflater.from(parent.context), R.layout.recycler_item_setting_value, parent, false)
                    SettingValueViewHolder(binding)
                }
                else ->
                    CheckboxViewHolder(parent.inflate(R.layout.recycler_item_checkbox, false))
            }
        }

        // 0: first header, 1: other headers, 3: language value row, 2: checkbox
        override fun getItemViewType(position: Int): Int {
            val item = viewModel.settings[position]
            // The header test comes first, so an item with a header is a header row whatever its
            // setting. Headers at positions 0 and 5 get types 0 and 1, so only the first uses the
            // plain header layout and later ones use the large layout.
            return if (item.header != null) {
                if (position == 0) {
                    0
                } else {
                    1
                }
            } else if (item.setting == PSNSettingsViewModel.PSNSettingType.LANGUAGE) {
                3
            } else {
                2
            }
        }
    }
}
