/*
 * Wraps a nested RecyclerView inside a list row and sets it up as a horizontal list that is not
 * reversed. Item animations are switched off through the enableItemAnimations extension. The
 * adapter is attached elsewhere.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.extensions.enableItemAnimations

class HorizontalListViewHolder(view: View, context: Context) : RecyclerView.ViewHolder(view) {
    val recyclerView: RecyclerView

    init {
        recyclerView = view.findViewById(R.id.recycler_view)
        // Each holder needs its own LinearLayoutManager, because a layout manager can be attached
        // to only one RecyclerView.
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.enableItemAnimations(false)
    }
}
