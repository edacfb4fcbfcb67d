/*
 * Labels x-axis positions with platform collection titles by truncating the value to an index into
 * the list, so 2.7 shows the third title.
 */
package com.valnonix.benjaminwordsworth.area_x.charts

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformCollectionType
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

class PlatformMakerValueFormatter(private val platforms: List<PlatformCollectionType>) : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        val index = value.toInt()

        // Positions at or past the end of the list get the library's default label.
        return if (platforms.size > index) { platforms[index].getTitle() }
        else { super.getAxisLabel(value, axis) }
    }
}
