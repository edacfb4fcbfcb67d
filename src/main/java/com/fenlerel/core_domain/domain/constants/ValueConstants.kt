package com.fenlerel.core_domain.domain.constants

object ValueConstants {
    const val secondsInDay = 86400
    const val secondsInHour = 3600

    /**
     * Lower-case roman numerals from II upwards; "i" is left out as it is also a plain word.
     */
    val romanNumeralsNoOne = listOf(
        "ii", "iii", "iv", "v", "vi", "vii", "viii", "ix", "x",
        "xi", "xii", "xiii", "xiv", "xv", "xvi", "xvii", "xviii", "xix", "xx"
    )
}
