/*
 * Maps stored integer codes to PEGI age ratings, and each rating to its drawable resource.
 */
package com.fenlerel.game_domain.model.game

import com.fenlerel.game_domain.R

enum class PEGIRating(val value: Int) {
    RATING_PENDING(0),
    THREE(1),
    SEVEN(2),
    TWELVE(3),
    SIXTEEN(4),
    EIGHTEEN(5);

    /**
     * The when covers every entry, so adding a rating without an icon fails to compile.
     */
    val icon: Int
        get() {
            return when (this) {
                RATING_PENDING -> R.drawable.pegi_ratingspending
                THREE -> R.drawable.pegi_ratings3
                SEVEN -> R.drawable.pegi_ratings7
                TWELVE -> R.drawable.pegi_ratings12
                SIXTEEN -> R.drawable.pegi_ratings16
                EIGHTEEN -> R.drawable.pegi_ratings18
            }
        }

    companion object {
        /**
         * Null or unmatched codes fall back to RATING_PENDING; rating(3) gives TWELVE, rating(9)
         * gives RATING_PENDING.
         */
        fun rating(value: Int?) = entries.firstOrNull { value != null && it.value == value } ?: RATING_PENDING
    }
}
