/*
 * Holds a RecyclerView row and looks up its ProgressBarChartDoubleView, by the id chart, once.
 */
package com.valnonix.benjaminwordsworth.area_x.charts

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R

class ProgressBarChartDoubleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val chart: ProgressBarChartDoubleView = view.findViewById(R.id.chart)
}
