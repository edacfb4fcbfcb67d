/*
 * Trophy sort options, each with an integer code, an icon and title and subtitle string resources.
 * type() turns a code back into an option, and ORDER sets the sequence in which the options are
 * listed.
 */
package com.fenlerel.psn_domain.model.sort_filter

import com.fenlerel.psn_domain.R

/**
 * Codes run from 0 to 6, so type(3) returns EARNED_FIRST.
 */
enum class PSNTrophySortType(val value: Int) {
    STANDARD(0),
    RARITY(1),
    EARNED_RECENT(2),
    EARNED_FIRST(3),
    ALPHABETICAL(4),
    COMMON(5),
    PROGRESS(6);

    /**
     * Some options share an icon: EARNED_FIRST and EARNED_RECENT both use the calendar, and RARITY
     * and COMMON both use the rarity icon.
     */
    val icon: Int
        get() = when (this) {
            STANDARD -> R.drawable.ic_reorder
            RARITY -> R.drawable.ic_rarity
            EARNED_FIRST -> R.drawable.calendar
            EARNED_RECENT -> R.drawable.calendar
            ALPHABETICAL -> R.drawable.ic_alphabetical
            COMMON -> R.drawable.ic_rarity
            PROGRESS -> R.drawable.ic_percent_complete
        }

    val title: Int
        get() = when (this) {
            STANDARD -> R.string.standard
            RARITY -> R.string.rarity
            EARNED_FIRST -> R.string.earned_first
            EARNED_RECENT -> R.string.earned_recent
            ALPHABETICAL -> R.string.sort_alphabetical
            COMMON -> R.string.most_common
            PROGRESS -> R.string.progress_made
        }
    /**
     * STANDARD, EARNED_RECENT and ALPHABETICAL reuse their title string here, so only the other
     * four show a different subtitle.
     */
    val subtitle: Int
        get() = when (this) {
            STANDARD -> R.string.standard
            RARITY -> R.string.sort_rarity
            EARNED_FIRST -> R.string.sort_earned_first
            EARNED_RECENT -> R.string.earned_recent
            ALPHABETICAL -> R.string.sort_alphabetical
            COMMON -> R.string.sort_common
            PROGRESS -> R.string.sort_progress_made
        }

    companion object {
        // Unknown or null values fall back to STANDARD.
        fun type(value: Int?) = entries.firstOrNull { it.value == value } ?: STANDARD

        /**
         * Holds all seven options once each, in an order that differs from their codes; for
         * example, PROGRESS (6) comes second.
         */
        val ORDER: List<PSNTrophySortType> = listOf(
            STANDARD,
            PROGRESS,
            RARITY,
            COMMON,
            EARNED_RECENT,
            EARNED_FIRST,
            ALPHABETICAL
        )
    }
}
