/*
 * Maps an earned-status filter to and from a stored integer code, and gives each constant a string
 * and a drawable resource id.
 */
package com.fenlerel.xbn_domain.model.sort_filter

import com.fenlerel.xbn_domain.R

enum class XBNEarnedType (val value: Int) {
    EARNED(0),
    NOT_EARNED(1),
    PROGRESS_MADE(2),
    ALL(3);

    val title: Int get() {
        return when(this) {
            ALL -> R.string.all
            NOT_EARNED -> R.string.not_earned
            EARNED -> R.string.earned
            PROGRESS_MADE -> R.string.progress_made
        }
    }

    val icon: Int get() {
        return when(this) {
            ALL -> R.drawable.xbn_earned_all
            NOT_EARNED -> R.drawable.padlock
            EARNED -> R.drawable.ic_xbox_live_achievement_trophy
            PROGRESS_MADE -> R.drawable.ic_percent_complete
        }
    }

    companion object {
        /**
         * A null or unmatched code, such as 7, falls back to default, which is ALL unless the
         * caller passes another.
         */
        fun type(value: Int?, default: XBNEarnedType = ALL): XBNEarnedType {
            return values().firstOrNull { it.value == value } ?: default
        }

        /**
         * Display order differs from declaration order: ALL comes first even though its code is 3.
         */
        val ORDER = listOf(ALL, EARNED, NOT_EARNED, PROGRESS_MADE)
    }
}
