/*
 * Maps single-letter unit suffixes to time units and their length in seconds; component() matches
 * a suffix regardless of case.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.misc

enum class TimeComponent(val value: String) {
    SECONDS(
        value = "s"
    ),
    MINUTES(
        value = "m"
    ),
    HOURS(
        value = "h"
    ),
    DAYS(
        value = "d"
    ),
    WEEKS(
        value = "w"
    ),
    YEARS(
        value = "y"
    );

    val valueInSeconds: Int
        get() {
            return when(this) {
                SECONDS -> 1
                MINUTES -> 60
                HOURS -> 3_600
                DAYS -> 86_400
                WEEKS -> 604_800
                // YEARS counts 365 days with no leap day, 365 × 86,400 = 31,536,000; WEEKS is 7 ×
                // 86,400.
                YEARS -> 31_536_000
            }
        }

    companion object {
        fun component(value: String): TimeComponent? {
            // Lowercasing makes "H" match HOURS just as "h" does; a letter that matches no unit
            // returns null.
            val comp = value
                .lowercase()

            return values().firstOrNull { it.value == comp }
        }
    }
}
