package com.valnonix.benjaminwordsworth.area_x.constants

object ValueConstants {
    const val secondsInDay = 86400
    const val secondsInHour = 3600

    /** A game rating below every real score (0..100): shown as "-". */
    const val gameRatingUnknown = -1

    /** The rating value of a game or user rating that has not been given. */
    const val noRatingValue = -1

    /** Days back that count as recently rated. */
    const val recentRatingsTimeInterval = 30

    /** Wishlist reminder: on the release day at 9:00, in seconds from the start of that day. */
    const val defaultNotificationDate = 9 * secondsInHour

    /**
     * Lower-case roman numerals from II upwards; "i" is left out as it is also a plain word.
     */
    val romanNumeralsNoOne = listOf(
        "ii", "iii", "iv", "v", "vi", "vii", "viii", "ix", "x",
        "xi", "xii", "xiii", "xiv", "xv", "xvi", "xvii", "xviii", "xix", "xx"
    )
}
