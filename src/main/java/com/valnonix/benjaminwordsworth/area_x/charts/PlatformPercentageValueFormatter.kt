/*
 * Labels each bar with its y value to one decimal, so 42.37 shows as 42.4, while a null entry gets
 * the library's default label.
 */
package com.valnonix.benjaminwordsworth.area_x.charts

import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter

class PlatformPercentageValueFormatter() : ValueFormatter() {
    override fun getBarLabel(barEntry: BarEntry?): String {
        return if (barEntry == null) { super.getBarLabel(barEntry) } else { String.format("%.1f", barEntry.y) }
    }
}
