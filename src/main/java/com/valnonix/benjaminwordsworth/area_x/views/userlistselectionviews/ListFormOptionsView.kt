/*
 * Shows a titled row of checkbox options and reports each check change to a ListFormOptionSelector
 * along with optionsTag, so one selector can tell several such views apart. setOptions builds one
 * ListFormOptionView per UserListOptionData into optionsLayout and records it in optionViews.
 * resetSelections later walks optionViews and matches each view to new data by option value.
 */
package com.valnonix.benjaminwordsworth.area_x.views.userlistselectionviews

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.device.DimensionUtility
import com.valnonix.benjaminwordsworth.area_x.models.user.UserListOptionData

open class ListFormOptionsView(context: Context, val optionsTag: String) : ConstraintLayout(context) {

    var expandedHeight: Int = 0
    var isExpanded: Boolean = false

    var optionViews: MutableList<ListFormOptionView> = ArrayList()

    val optionsLayout: LinearLayout
    val titleTextView: TextView

    init {
        View.inflate(context, R.layout.list_form_options_view, this)
        optionsLayout = findViewById(R.id.options_layout)
        titleTextView = findViewById(R.id.option_title)
        titleTextView.typeface = Typeface.createFromAsset(context.assets, "Montserrat-SemiBold.ttf")
    }

    fun setOptions(
        options: List<UserListOptionData>,
        selector: ListFormOptionSelector
    ) {
        options.forEachIndexed { _, option ->
            val optionWidth = DimensionUtility.dpToPixels(60)
            val optionLayoutParams = LinearLayout.LayoutParams(optionWidth, LinearLayout.LayoutParams.MATCH_PARENT)
            val leftMargin = DimensionUtility.dpToPixels(15)
            optionLayoutParams.setMargins(leftMargin, 0, 0, 0)
            val optionView = ListFormOptionView(context, option.value)
            optionsLayout.addView(optionView, optionLayoutParams)
            optionView.textView.text = option.name
            optionView.checkBox.isChecked = option.selected
            optionView.checkBox.setOnCheckedChangeListener { _, isChecked ->
                selector.itemSelected(option.value, isChecked, optionsTag)
            }
            optionViews.add(optionView)
        }
    }

    fun resetSelections(options: List<UserListOptionData>, selector: ListFormOptionSelector) {
        optionViews.forEach { optionView ->
            val optionData = options.firstOrNull { it.value == optionView.value }
            if (optionData != null && optionView.checkBox.isChecked != optionData.selected) {
                // The listener is detached first so that setting isChecked does not call
                // itemSelected. For example, a box that is checked while the data says
                // selected=false is unchecked silently, and then the listener is put back. Views
                // with no matching value, or already in the right state, are left untouched.
                optionView.checkBox.setOnCheckedChangeListener(null)
                optionView.checkBox.isChecked = optionData.selected
                optionView.checkBox.setOnCheckedChangeListener { _, isChecked ->
                    selector.itemSelected(optionData.value, isChecked, optionsTag)
                }
            }
        }
    }
}
