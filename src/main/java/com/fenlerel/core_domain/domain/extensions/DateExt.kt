/*
 * Date helpers that read Calendar fields, compare calendar days and describe the gap between two
 * dates in words. durationBetween converts both Dates to LocalDateTime in the system zone and
 * passes them to dateDifferenceString.
 */
package com.fenlerel.core_domain.domain.extensions

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date

/**
 * Reads any Calendar field constant from a fresh default Calendar set to this date; for example,
 * Calendar.MONTH comes back zero-based.
 */
fun Date.component(component: Int): Int {
    return with(Calendar.getInstance()) {
        time = this@component
        get(component)
    }
}

/**
 * Dates match when the year and day of year agree in the default zone; the time of day is ignored,
 * and null gives false.
 */
fun Date.isSameDay(date: Date?): Boolean {
    if (date == null) return false
    val calendar = Calendar.getInstance()
    val thisCalendar = Calendar.getInstance()
    calendar.time = this
    thisCalendar.time = date
    return (calendar[Calendar.DAY_OF_YEAR] == thisCalendar[Calendar.DAY_OF_YEAR] &&
            calendar[Calendar.YEAR] == thisCalendar[Calendar.YEAR])
}

fun Date.durationBetween(date: Date): String =
    dateDifferenceString(toLocalDateTime(), date.toLocalDateTime())

fun Date.toLocalDateTime(zoneId: ZoneId = ZoneId.systemDefault()): LocalDateTime =
    toInstant().atZone(zoneId).toLocalDateTime()

fun dateDifferenceString(
    start: LocalDateTime,
    end: LocalDateTime
): String {
    var from = start
    var date = end
    // Swaps the ends so the result is the same whichever argument is earlier.
    if (from.isAfter(date)) {
        date = from.also { from = date }
    }
    // Each unit is counted whole and added to from before the next unit, so smaller units hold
    // only the remainder: a gap of 1 year, 10 days and 3 hours yields 1 year, 1 week, 3 days and 3
    // hours.
    val years = ChronoUnit.YEARS.between(from, date)
    from = from.plusYears(years)
    val months = ChronoUnit.MONTHS.between(from, date)
    from = from.plusMonths(months)
    val weeks = ChronoUnit.WEEKS.between(from, date)
    from = from.plusWeeks(weeks)
    val days = ChronoUnit.DAYS.between(from, date)
    from = from.plusDays(days)
    val hours = ChronoUnit.HOURS.between(from, date)
    from = from.plusHours(hours)
    val minutes = ChronoUnit.MINUTES.between(from, date)

    val table: List<Pair<Long, String>> = listOf(
        years to "year",
        months to "month",
        weeks to "week",
        days to "day",
        hours to "hour",
        minutes to "minute",
    )

    // Zero units are dropped and counts other than 1 get an "s", as in "1 year 2 months 3 hours";
    // seconds are never counted, so gaps under a minute produce an empty string.
    return table.filter {
        it.first != 0L
    }.map {
        "${it.first} ${it.second}${ if(it.first != 1L) "s" else ""}"
    }.joinToString(" ")
}
