/*
 * Maps integer rating values to ESRB rating constants and maps each constant to its drawable icon
 * resource.
 */
package com.fenlerel.game_domain.model.game

import com.fenlerel.game_domain.R

enum class ESRBRating(
    val value: Int?,
) {
    RATING_PENDING(1),
    EARLY_CHILD(2),
    EVERYONE(3),
    EVERYONE_TEN(4),
    TEEN(5),
    MATURE(6),
    ADULTS_ONLY(7);

    val icon: Int get() {
        return when (this) {
            RATING_PENDING -> R.drawable.esrb_ratingspending
            EARLY_CHILD -> R.drawable.esrb_ratingsec
            EVERYONE -> R.drawable.esrb_ratingseveryone
            EVERYONE_TEN -> R.drawable.esrb_ratingse10
            TEEN -> R.drawable.esrb_ratingsteen
            MATURE -> R.drawable.esrb_ratingsmature
            ADULTS_ONLY -> R.drawable.esrb_ratingsadults
        }
    }

    companion object {
        /**
         * Returns the first entry whose value equals the argument; null or an unmatched number
         * such as 9 falls back to RATING_PENDING.
         */
        fun rating(value: Int?): ESRBRating {
            return entries.firstOrNull { it.value == value } ?: RATING_PENDING
        }
    }
}
