/*
 * Labels x-axis positions with each platform's short title by truncating the axis value to an
 * index into the list, so 1.0 shows the second platform.
 */
package com.valnonix.benjaminwordsworth.area_x.charts

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

class PlatformValueFormatter(private val platforms: List<PlatformType>) : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        val index = value.toInt()

        // Positions at or past the end of the list use the library's default label.
        return if (platforms.size > index) { platforms[index].titleShort() }
        else { super.getAxisLabel(value, axis) }
    }
}
