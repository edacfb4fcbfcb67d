/*
 * Turns an axis value into a date label by reading it as epoch milliseconds, rounding it to a
 * whole millisecond and formatting it with the given SimpleDateFormat.
 */
package com.valnonix.benjaminwordsworth.area_x.charts

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.roundToLong

class LineChartDateValueFormatter(val dateFormat: SimpleDateFormat) : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        return dateFormat.format(Date(value.roundToLong()))
    }
}
