/*
 * Holds the title text and bar view of one header row in a RecyclerView.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class NewVersionHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val titleTextView: TextView = view.findViewById(R.id.title_text_view)
    val line: View = view.findViewById(R.id.bar_view)

    init {
        // The font is loaded from the app-wide context's assets once per holder, so rebinding the
        // row does not reload it.
        titleTextView.typeface = Typeface.createFromAsset(AppContext.getInstance().assets,
                "Montserrat-SemiBold.ttf")
    }

}
