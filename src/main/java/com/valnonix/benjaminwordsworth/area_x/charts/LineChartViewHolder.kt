/*
 * Holds a RecyclerView row and looks up its LineChart, by the id chart, once when the holder is
 * built.
 */
package com.valnonix.benjaminwordsworth.area_x.charts

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.github.mikephil.charting.charts.LineChart

class LineChartViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val chart: LineChart = view.findViewById(R.id.chart)
}
