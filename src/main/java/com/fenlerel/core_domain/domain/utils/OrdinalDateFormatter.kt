/*
 * Formats dates with an English ordinal suffix after the day number, keeping four SimpleDateFormat
 * instances, one per suffix, and picking one by day of month in the default calendar.
 */
package com.fenlerel.core_domain.domain.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class OrdinalDateFormatter(format: String) {

    private val firstDateFormatter = SimpleDateFormat(format.replace("d", "d'st'"))
    private val secondDateFormatter = SimpleDateFormat(format.replace("d", "d'nd'"))
    private val thirdDateFormatter = SimpleDateFormat(format.replace("d", "d'rd'"))
    private val fourthDateFormatter = SimpleDateFormat(format.replace("d", "d'th'"))

    fun format(date: Date): String {
        val calendar = Calendar.getInstance()
        calendar.time = date

        when(val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)) {
            // Example: days 11, 12 and 13 fall to the else branch and get "th", as do days 4
            // through 20.
            1,21,31 -> return firstDateFormatter.format(date)
            2,22 -> return secondDateFormatter.format(date)
            3,23 -> return thirdDateFormatter.format(date)
            else -> return fourthDateFormatter.format(date)
        }
    }
}
