/*
 * Holds one small header row in a RecyclerView and exposes its root view and title text. The title
 * gets the Regular font from the app-wide context's assets when the holder is built.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class SmallHeaderViewHolder(view: View)  : RecyclerView.ViewHolder(view) {

    val view = view
    val textView: TextView = view.findViewById(R.id.title_text_view)

    init {
        textView.typeface = Typeface.createFromAsset(AppContext.getInstance().assets,
                "Montserrat-Regular.ttf")
    }

}
