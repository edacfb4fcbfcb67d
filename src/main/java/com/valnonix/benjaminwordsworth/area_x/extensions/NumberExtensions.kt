/*
 * Null-to-zero defaults for the numeric types, plus Int and Long versions of one duration
 * formatter that follow the same steps. The formatter takes units off largest first: each line
 * subtracts every larger unit already counted before it divides, so the counts form a mixed-radix
 * breakdown of the input.
 */
package com.valnonix.benjaminwordsworth.area_x.extensions

import kotlin.math.floor
import kotlin.text.trim

fun Int?.orZero(): Int {
    return this ?: 0
}

fun Long?.orZero(): Long {
    return this ?: 0
}

fun Double?.orZero(): Double {
    return this ?: 0.0
}

fun Float?.orZero(): Float {
    return this ?: 0.0f
}

// Seconds as "1y 2M 3d 4h 5m" (a year is 365 days, a month 2628000 seconds).
// Hours and minutes are shown only when includeTime is set or the value is under a day.
fun Int.timeString(includeTime: Boolean): String {
    if (this <= 0) return ""
    // Example: 90061 gives 0 years and 0 months, then 1 day, and the 3661 left gives 1 hour and 1
    // minute; with includeTime false the result is "1d", with it true "1d 1h 1m".
    val years = floor(this / 31536000f).toInt()
    val months = floor((this - (years * 31536000)) / 2628000f).toInt()
    val days = floor((this - (years * 31536000) - (months * 2628000)) / 86400f).toInt()
    val hours = floor((this - (years * 31536000) - (months * 2628000) - (days * 86400)) / 3600f).toInt()
    val mins = floor((this - (years * 31536000) - (months * 2628000) - (days * 86400) - (hours * 3600)) / 60f).toInt()
    var string = ""
    if (years > 0) string += "${years}y "
    if (months > 0) string += "${months}M "
    if (days > 0) string += "${days}d "
    if (hours > 0 && (includeTime || this < 86400)) string += "${hours}h "
    // Leftover seconds under a minute are never shown, so 59 yields an empty string.
    if (mins > 0 && (includeTime || this < 86400)) string += "${mins}m"
    return string.trim()
}

/**
 * Mirrors the Int version step for step, so any change must be made in both.
 */
fun Long.timeString(includeTime: Boolean): String {
    if (this <= 0) return ""
    val years = floor(this / 31536000f).toInt()
    val months = floor((this - (years * 31536000)) / 2628000f).toInt()
    val days = floor((this - (years * 31536000) - (months * 2628000)) / 86400f).toInt()
    val hours = floor((this - (years * 31536000) - (months * 2628000) - (days * 86400)) / 3600f).toInt()
    val mins = floor((this - (years * 31536000) - (months * 2628000) - (days * 86400) - (hours * 3600)) / 60f).toInt()
    var string = ""
    if (years > 0) string += "${years}y "
    if (months > 0) string += "${months}M "
    if (days > 0) string += "${days}d "
    if (hours > 0 && (includeTime || this < 86400)) string += "${hours}h "
    if (mins > 0 && (includeTime || this < 86400)) string += "${mins}m"
    return string.trim()
}
