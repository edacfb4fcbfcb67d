/*
 * Looks up the bar_chart view once, when the holder is built, so each later bind reuses that
 * BarChart.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.stats

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.github.mikephil.charting.charts.BarChart

class BarChartViewHolder(view: View): RecyclerView.ViewHolder(view) {

    val chart: BarChart = view.findViewById(R.id.bar_chart)

}
