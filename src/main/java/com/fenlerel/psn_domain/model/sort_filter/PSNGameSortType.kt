/*
 * Enumerates game-list sort options, each stored as an integer code and paired with an icon
 * drawable, a short title string and a longer subtitle string. type turns a stored code back into
 * an option. ORDER gives the sequence for presenting them, which differs from code order. The when
 * blocks are exhaustive, so adding an entry will not compile until it has an icon, a title and a
 * subtitle.
 */
package com.fenlerel.psn_domain.model.sort_filter

import com.fenlerel.psn_domain.R

enum class PSNGameSortType(val value: Int){
    RECENTLY_PLAYED(0),
    FIRST_PLAYED(1),
    PLAY_COUNT(2),
    PLAY_DURATION(3),
    PERCENT_COMPLETE(4),
    TOTAL_TROPHIES(5),
    PLATINUMED(6),
    TOTAL_GOLD(7),
    TOTAL_SILVER(8),
    TOTAL_BRONZE(9),
    ALPHABETICAL(10),
    ;

    companion object{
        /**
         * A null or unmatched code, such as 11, falls back to RECENTLY_PLAYED instead of failing.
         */
        fun type(value: Int?) : PSNGameSortType = entries.firstOrNull { it.value == value } ?: RECENTLY_PLAYED

        /** ORDER */
        val ORDER: List<PSNGameSortType> = listOf(
                RECENTLY_PLAYED, FIRST_PLAYED, PERCENT_COMPLETE, PLAY_COUNT, PLAY_DURATION,
                TOTAL_TROPHIES, PLATINUMED, TOTAL_GOLD, TOTAL_SILVER, TOTAL_BRONZE, ALPHABETICAL
            )
    }

    /** ICON */
    val icon : Int get(){
        // Several entries share a drawable: gold, silver and bronze totals all use the small
        // trophy icon, and both date sorts use the calendar, so the icon alone does not identify
        // the sort.
        return when(this){
            PERCENT_COMPLETE -> R.drawable.ic_percent_complete
            TOTAL_TROPHIES -> R.drawable.ic_psn_trophy_total
            PLATINUMED -> R.drawable.ic_psn_trophy_platinum_small
            TOTAL_GOLD -> R.drawable.ic_psn_trophy_small
            TOTAL_SILVER -> R.drawable.ic_psn_trophy_small
            TOTAL_BRONZE -> R.drawable.ic_psn_trophy_small
            ALPHABETICAL -> R.drawable.ic_alphabetical
            RECENTLY_PLAYED -> R.drawable.calendar
            FIRST_PLAYED -> R.drawable.calendar
            PLAY_COUNT -> R.drawable.ic_tally
            PLAY_DURATION -> R.drawable.ic_hourglass
        }
    }

    /** TITLE */
    val title : Int get(){
        return when(this){
            PERCENT_COMPLETE -> R.string.psn_sort_percent
            TOTAL_TROPHIES -> R.string.psn_sort_total_trophies
            PLATINUMED -> R.string.psn_sort_platinumed
            TOTAL_GOLD -> R.string.psn_sort_total_gold
            TOTAL_SILVER -> R.string.psn_sort_total_silver
            TOTAL_BRONZE -> R.string.psn_sort_total_bronze
            ALPHABETICAL -> R.string.psn_sort_alphabetical
            RECENTLY_PLAYED -> R.string.psn_sort_recently_played
            FIRST_PLAYED -> R.string.psn_sort_first_played
            PLAY_COUNT -> R.string.psn_sort_play_count
            PLAY_DURATION -> R.string.psn_sort_play_duration
        }
    }

    /** SUBTITLE */
    val subtitle : Int get(){
        // Subtitle resources use a different naming scheme from titles; for example,
        // RECENTLY_PLAYED maps to sort_most_recent.
        return when(this){
            PERCENT_COMPLETE -> R.string.sort_percent_complete
            TOTAL_TROPHIES -> R.string.sort_total_trophies
            PLATINUMED -> R.string.sort_platinum
            TOTAL_GOLD -> R.string.sort_gold
            TOTAL_SILVER -> R.string.sort_silver
            TOTAL_BRONZE -> R.string.sort_bronze
            ALPHABETICAL -> R.string.sort_alphabetically
            RECENTLY_PLAYED -> R.string.sort_most_recent
            FIRST_PLAYED -> R.string.sort_first_played
            PLAY_COUNT -> R.string.sort_play_count
            PLAY_DURATION -> R.string.sort_duration
        }
    }
}
