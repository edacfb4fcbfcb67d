/*
 * Pairs a bar chart's data with an optional formatter for its x-axis labels.
 */
package com.valnonix.benjaminwordsworth.area_x.charts

import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.formatter.ValueFormatter

data class BarChartData(
    val data: BarData,
    val xValueFormatter: ValueFormatter?,
)
