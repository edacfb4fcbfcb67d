/*
 * Pairs a Double position within a month with an integer total.
 */
package com.valnonix.benjaminwordsworth.area_x.models.xboxlive.achievements

data class XBLAchievementStatDateTotal (
    val dateInMonth: Double,
    val totals: Int
)
