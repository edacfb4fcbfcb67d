/*
 * Shows every kind of chart value (axis label, formatted value, pie slice and point) as a whole
 * number rounded to the nearest, so a year of 2019.6 shows as 2020, not with decimals.
 */
package com.valnonix.benjaminwordsworth.area_x.charts

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import kotlin.math.roundToInt

class LineChartYearValueFormatter() : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = value.roundToInt().toString()
    override fun getAxisLabel(value: Float, axis: AxisBase?) = value.roundToInt().toString()
    override fun getFormattedValue(value: Float, axis: AxisBase?): String = value.roundToInt().toString()
    override fun getPieLabel(value: Float, pieEntry: PieEntry?): String = value.roundToInt().toString()
    /**
     * Uses the entry's y value, not its x.
     */
    override fun getPointLabel(entry: Entry?): String = entry?.y?.roundToInt().toString()
}
