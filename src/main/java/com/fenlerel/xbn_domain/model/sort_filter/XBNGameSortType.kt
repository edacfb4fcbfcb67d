/*
 * Maps a game-list sort option to and from its stored integer code, and gives each option a title,
 * subtitle and icon resource id.
 */
package com.fenlerel.xbn_domain.model.sort_filter

import com.fenlerel.xbn_domain.R

enum class XBNGameSortType (val value: Int) {
    /**
     * These integers are the codes that type matches against, so renumbering a constant changes
     * which constant an existing code resolves to.
     */
    DATE_PLAYED(0),
    PERCENT_COMPLETE(1),
    TOTAL_ACHIEVEMENTS(2),
    GAMERSCORE(3),
    ALPHABETICAL(4);

    val title: Int get() {
        return when(this) {
            ALPHABETICAL -> R.string.alphabetical
            GAMERSCORE -> R.string.gamerscore
            PERCENT_COMPLETE -> R.string.percent_complete
            TOTAL_ACHIEVEMENTS -> R.string.total_achievements
            // DATE_PLAYED takes the recently-played title, the most-recent subtitle and a calendar
            // icon rather than names matching the constant.
            DATE_PLAYED -> R.string.recently_played
        }
    }

    val subtitle: Int get() {
        return when(this) {
            ALPHABETICAL -> R.string.sort_alphabetically
            GAMERSCORE -> R.string.sort_gamerscore
            PERCENT_COMPLETE -> R.string.sort_percent_complete
            TOTAL_ACHIEVEMENTS -> R.string.sort_total_achievements
            DATE_PLAYED -> R.string.sort_most_recent
        }
    }

    val icon: Int get() {
        return when(this) {
            ALPHABETICAL -> R.drawable.ic_alphabetical
            GAMERSCORE -> R.drawable.ic_xbox_gamer_score
            PERCENT_COMPLETE -> R.drawable.ic_percent_complete
            TOTAL_ACHIEVEMENTS -> R.drawable.ic_xbox_live_achievement_trophy
            DATE_PLAYED -> R.drawable.calendar
        }
    }

    companion object {
        /**
         * A null or unknown code, such as 9, falls back to DATE_PLAYED, the same sort
         * XBNGameSortFilterData.default uses.
         */
        fun type(value: Int?): XBNGameSortType {
            return values().firstOrNull { it.value == value } ?: DATE_PLAYED
        }
    }
}
