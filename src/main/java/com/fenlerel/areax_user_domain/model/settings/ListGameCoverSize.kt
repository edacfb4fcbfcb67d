/*
 * Cover-size choices for game lists. Each size has a stored integer value, a string resource label
 * and the number of grid columns it uses.
 */
package com.fenlerel.areax_user_domain.model.settings

import com.fenlerel.areax_user_domain.R

enum class ListGameCoverSize(val value: Int) {
    SMALL(1),
    MEDIUM(2),
    LARGE(3);

    val title: Int get() {
        return when (this) {
            SMALL -> R.string.small
            MEDIUM -> R.string.medium
            LARGE -> R.string.large_default
        }
    }

    val numberOfColumns: Int get() {
        return when (this) {
            SMALL -> 4
            MEDIUM -> 3
            LARGE -> 2
        }
    }

    companion object {
        /**
         * Null or unmatched values fall back to LARGE. For example, size(2) gives MEDIUM with 3
         * columns, and size(7) gives LARGE with 2 columns.
         */
        fun size(value: Int?): ListGameCoverSize {
            return entries.stream().filter { it.value == value }.findFirst().orElse(LARGE)
        }
    }
}
