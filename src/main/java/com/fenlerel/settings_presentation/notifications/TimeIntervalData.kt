/*
 * Decoded form of a stored interval: day count, hour and direction.
 */
package com.fenlerel.settings_presentation.notifications

data class TimeIntervalData(
    val days: Int,
    val time: Int,
    val before: Boolean
)
