/*
 * Builds a Date from the picker's year, month and day; the time of day is taken from now.
 */
package com.valnonix.benjaminwordsworth.area_x.extensions

import android.widget.DatePicker
import java.util.Calendar
import java.util.Date

val DatePicker.date: Date
    get() {
        val calendar = Calendar.getInstance()
        calendar.set(year, month, dayOfMonth)
        return calendar.time
    }
