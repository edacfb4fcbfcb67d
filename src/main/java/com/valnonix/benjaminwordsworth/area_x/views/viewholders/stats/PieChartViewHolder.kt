/*
 * Wraps a PieChart row. It hides the chart's description label and paints the centre hole with the
 * theme's dark card background color, falling back to black. The adapter supplies chart data
 * through pieChart.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.stats

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.github.mikephil.charting.charts.PieChart

class PieChartViewHolder(view: View): RecyclerView.ViewHolder(view) {

    val pieChart: PieChart = view.findViewById(R.id.pie_chart)

    init {
        pieChart.description.isEnabled = false
        pieChart.setHoleColor(
            ThemeHelper.themeAttributeToColor(
                R.attr.cardViewBackgroundColorDark, view.context, R.color.black)
        )
    }

}
