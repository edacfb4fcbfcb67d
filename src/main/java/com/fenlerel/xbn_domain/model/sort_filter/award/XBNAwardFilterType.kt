/*
 * Lists the award filter choices, each with a stable integer code and string and drawable
 * resources for display.
 */
package com.fenlerel.xbn_domain.model.sort_filter.award

import com.fenlerel.xbn_domain.R

enum class XBNAwardFilterType(val value: Int) {
    EMERALDS(0),
    COMPLETIONS(1),
    ALL(2);

    companion object {
        /**
         * Maps a stored code back to its entry; null or an unknown code, such as 7, falls back to
         * EMERALDS.
         */
        fun type(value: Int?): XBNAwardFilterType =
            XBNAwardFilterType.entries.firstOrNull { value != null && it.value == value }
                ?: EMERALDS
    }

    val title: Int get() {
        return when (this) {
            EMERALDS -> R.string.emeralds
            COMPLETIONS -> R.string.completions
            ALL -> R.string.both
        }
    }

    val filterTitle: Int get() {
        return when (this) {
            EMERALDS -> R.string.emeralds
            // Unlike title, the filter label for COMPLETIONS uses its own string.
            COMPLETIONS -> R.string.completions_100
            ALL -> R.string.both
        }
    }

    val icon: Int get() {
        return when (this) {
            EMERALDS -> R.drawable.ic_xbn_emerald_small
            COMPLETIONS -> R.drawable.ic_xbn_completion_small
            ALL -> R.drawable.ic_award_color
        }
    }
}
