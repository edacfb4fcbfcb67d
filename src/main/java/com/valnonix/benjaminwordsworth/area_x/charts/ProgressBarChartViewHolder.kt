package com.valnonix.benjaminwordsworth.area_x.charts

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R

class ProgressBarChartViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The item layout must hold a ProgressBarChartView with id chart.
     */
    val chart: ProgressBarChartView = view.findViewById(R.id.chart)
}
