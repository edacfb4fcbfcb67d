/*
 * Holds a row made of a title and a nested RecyclerView that scrolls sideways; init fixes the
 * inner list's layout and the title font, so binding only has to set the title text and the inner
 * adapter.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.sortfilter

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R

class HorizontalListTitleViewHolder(view: View): RecyclerView.ViewHolder(view) {

    val recyclerView: RecyclerView = view.findViewById(R.id.recycler_view)
    val titleTextView: TextView = view.findViewById(R.id.title)

    init {
        // The false flag keeps items running from start to end rather than reversed.
        recyclerView.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        titleTextView.typeface = Typeface.createFromAsset(view.context.assets, "Montserrat-SemiBold.ttf")
    }

}
