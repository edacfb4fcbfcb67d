/*
 * Caches a settings section header's title view and gives it a bold font at construction.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class HeaderViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    val titleTextView: TextView = v.findViewById(R.id.text_view)

    init {
        // It uses the same text_view id as CheckboxViewHolder's title, so each of those layouts
        // must define that id.
        titleTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf")
    }

}
