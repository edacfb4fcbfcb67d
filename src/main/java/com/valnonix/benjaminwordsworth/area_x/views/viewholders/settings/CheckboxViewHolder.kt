/*
 * Caches a settings row's title and checkbox, found once by id, and gives the title a regular
 * font.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings

import android.graphics.Typeface
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class CheckboxViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    val titleTextView: TextView = v.findViewById(R.id.text_view)
    val checkBox: CheckBox = v.findViewById(R.id.checkbox)

    /**
     * This block must stay below the field declarations: initializers run top to bottom, so
     * titleTextView is set before it runs.
     */
    init {
        titleTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
    }

}
