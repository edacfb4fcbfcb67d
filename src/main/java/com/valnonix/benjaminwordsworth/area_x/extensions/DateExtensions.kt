/*
 * Reads one Calendar field of this date, such as Calendar.YEAR, using the default time zone.
 */
package com.valnonix.benjaminwordsworth.area_x.extensions

import java.util.Calendar
import java.util.Date

fun Date.component(component: Int): Int {
    val calendar = Calendar.getInstance()
    calendar.time = this
    return calendar.get(component)
}
