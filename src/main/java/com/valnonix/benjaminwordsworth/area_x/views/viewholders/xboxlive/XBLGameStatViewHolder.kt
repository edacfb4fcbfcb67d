/*
 * Holds a title and a value text view for one game statistic row, both looked up once and filled
 * in by the caller.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.xboxlive

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R

class XBLGameStatViewHolder(view: View): RecyclerView.ViewHolder(view) {

    val title: TextView = view.findViewById(R.id.title)
    val value: TextView = view.findViewById(R.id.value)
}
