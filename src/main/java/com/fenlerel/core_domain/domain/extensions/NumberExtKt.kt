package com.fenlerel.core_domain.domain.extensions

import kotlin.math.floor

fun Int?.orZero() = this ?: 0

fun Long?.orZero() = this ?: 0L

fun Double?.orZero() = this ?: 0.0

fun Float?.orZero() = this ?: 0f

/**
 * Show time as string
 * @param includeTime determines whether to show hours and minutes,
 * which will always be included if time < 1d
 *
 * Ex: {2y 8M 3d 5h}
 * Ex: {2y 8M 3d} if second parameter is false and full time is > 1d
 */
fun Int.timeString(includeTime: Boolean): String {
    // Zero and negative durations give an empty string.
    if (this <= 0) return ""

    // A year counts as 365 days and a month as 30 days. Each unit's remainder feeds the next unit,
    // and leftover seconds are dropped, so 59 gives "".
    val year = this.toFloat() / 31_536_000 // 365d
    val y = floor(year).toInt()
    val afterYears = this - 31_536_000 * y
    val month = afterYears.toFloat() / 2_628_000 // 30d
    val mth = floor(month).toInt()
    val afterMonths = afterYears - 2_628_000 * mth
    val day = afterMonths.toFloat() / 86_400
    val d = floor(day).toInt()
    val afterDays = afterMonths - d * 86_400
    val hour = afterDays.toFloat() / 3_600
    val h = floor(hour).toInt()
    val minute = (afterDays - h * 3_600).toFloat() / 60
    val mn = floor(minute).toInt()
    var str = ""
    if (y > 0) str += "${y}y "
    if (mth > 0) str += "${mth}M "
    if (d > 0) str += "${d}d "
    // Hours and minutes appear when includeTime is set or the total is under one day. For example,
    // 90_061 gives "1d 1h 1m" with includeTime and "1d" without.
    if (h > 0 && (includeTime || this < 86_400)) str += "${h}h "
    if (mn > 0 && (includeTime || this < 86_400)) str += "${mn}m"
    return str.trim()
}

/**
 * Show time as string
 * @param includeTime determines whether to show hours and minutes,
 * which will always be included if time < 1d
 *
 * Ex: {2y 8M 3d 5h}
 * Ex: {2y 8M 3d} if second parameter is false and full time is > 1d
 */
fun Long.timeString(includeTime: Boolean): String {
    if (this <= 0) return ""

    // This uses the same 365-day year and 30-day month split as the Int version.
    val year = this.toFloat() / 31_536_000 // 365d
    val y = floor(year).toInt()
    val afterYears = this - 31_536_000 * y
    val month = afterYears.toFloat() / 2_628_000 // 30d
    val mth = floor(month).toInt()
    val afterMonths = afterYears - 2_628_000 * mth
    val day = afterMonths.toFloat() / 86_400
    val d = floor(day).toInt()
    val afterDays = afterMonths - 86_400 * d
    val hour = afterDays.toFloat() / 3_600
    val h = floor(hour).toInt()
    val minute = (afterDays - h * 3_600).toFloat() / 60
    val mn = floor(minute).toInt()
    var str = ""
    if (y > 0) str += "${y}y "
    if (mth > 0) str += "${mth}M "
    if (d > 0) str += "${d}d "
    if (h > 0 && (includeTime || this < 86_400)) str += "${h}h "
    if (mn > 0 && (includeTime || this < 86_400)) str += "${mn}m"
    return str.trim()
}

@JvmName("secondsTimeString")
fun timeString(seconds: Int, includeTime: Boolean): String = seconds.timeString(includeTime)
