/*
 * Lists two duration buckets, each with an integer code and a string title, and both share the
 * calendar icon.
 */
package com.fenlerel.xbn_domain.model.sort_filter

import com.fenlerel.xbn_domain.R

enum class XBNDurationType(val value: Int) {
    YEARS(0),
    MONTHS(1);

    val title: Int
        get() = when(this) {
            YEARS -> R.string.years
            MONTHS -> R.string.months
        }

    val icon: Int
        get() = R.drawable.calendar

    companion object {
        /**
         * A null or unmatched code falls back to YEARS, so duration(1) is MONTHS but duration(2)
         * is YEARS.
         */
        fun duration(value: Int?): XBNDurationType =
            XBNDurationType.entries.firstOrNull { value != null && it.value == value } ?:
            XBNDurationType.YEARS
    }
}
