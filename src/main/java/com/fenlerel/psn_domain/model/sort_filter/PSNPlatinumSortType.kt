/*
 * Defines the platinum sort orders, each with a fixed integer code and Android string and drawable
 * resource IDs for its title, subtitle and icon.
 */
package com.fenlerel.psn_domain.model.sort_filter

import com.fenlerel.psn_domain.R

/**
 * The codes run 1 to 5, so each one is its ordinal plus one.
 */
enum class PSNPlatinumSortType(val value: Int) {
    RARITY(1),
    EARNED_RECENT(2),
    EARNED_FIRST(3),
    ALPHABETICAL(4),
    COMMON(5);

    val title: Int
        get() = when (this) {
            RARITY -> R.string.rarity
            EARNED_FIRST -> R.string.earned_first
            EARNED_RECENT -> R.string.earned_recent
            ALPHABETICAL -> R.string.sort_alphabetical
            COMMON -> R.string.most_common
        }

    val subtitle: Int
        get() = when (this) {
            RARITY -> R.string.sort_rarity
            EARNED_FIRST -> R.string.sort_earned_first
            EARNED_RECENT -> R.string.sort_most_recent
            ALPHABETICAL -> R.string.sort_alphabetically
            COMMON -> R.string.sort_common
        }

    /**
     * Two pairs share a drawable: both earned orders use calendar, and RARITY and COMMON use
     * ic_rarity.
     */
    val icon: Int
        get() = when (this) {
            RARITY -> R.drawable.ic_rarity
            EARNED_FIRST -> R.drawable.calendar
            EARNED_RECENT -> R.drawable.calendar
            ALPHABETICAL -> R.drawable.ic_alphabetical
            COMMON -> R.drawable.ic_rarity
        }

    companion object {
        fun type(value: Int?): PSNPlatinumSortType {
            // Any code that matches no entry, including null, falls back to EARNED_RECENT. For
            // example, type(3) gives EARNED_FIRST, and type(9) gives EARNED_RECENT.
            return entries.firstOrNull { it.value == value } ?: EARNED_RECENT
        }
    }
}
