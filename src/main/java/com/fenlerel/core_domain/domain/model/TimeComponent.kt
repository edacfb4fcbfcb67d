/*
 * Parses one-letter time unit suffixes and gives each unit's length in seconds.
 */
package com.fenlerel.core_domain.domain.model

enum class TimeComponent(val value: String) {
    SECONDS("s"),
    MINUTES("m"),
    HOURS("h"),
    DAYS("d"),
    WEEKS("w"),
    YEARS("y");

    val valueInSeconds: Int
        get() = when (this) {
            SECONDS -> 1
            MINUTES -> 60
            HOURS -> 60 * 60
            DAYS -> 24 * 60 * 60
            WEEKS -> 7 * 24 * 60 * 60
            // A year counts as 365 days, with no leap days, so YEARS gives 31536000 seconds.
            YEARS -> 365 * 24 * 60 * 60
        }

    companion object {
        fun component(value: String): TimeComponent? {
            // Input is lowercased first, so "H" yields HOURS; an unmatched letter yields null.
            return entries.firstOrNull { it.value == value.lowercase() }
        }
    }
}
