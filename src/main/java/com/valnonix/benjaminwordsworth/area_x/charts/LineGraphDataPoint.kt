/*
 * Holds one x, y point for a line graph, both as doubles.
 */
package com.valnonix.benjaminwordsworth.area_x.charts

data class LineGraphDataPoint(
    val xValue: Double,
    val yValue: Double,
)
