/*
 * Lists the share display options, each with a fixed integer code and a string resource title.
 */
package com.fenlerel.playstation_network_presentation.trophy.share

import com.fenlerel.playstation_network_presentation.R

enum class PSNShareTrophyOptionType(val value: Int) {
    ICON(0),
    WINGS(1),
    PLATINUM_COUNT(2),
    DATE(3),
    RARTIY(4),
    SESSIONS(5);

    val title: Int get() = when (this) {
        ICON -> R.string.icon
        WINGS -> R.string.wings
        PLATINUM_COUNT -> R.string.platinum_number
        DATE -> R.string.earned_date
        RARTIY -> R.string.rarity
        SESSIONS -> R.string.sessions
    }

    companion object {
        /**
         * Maps a code back to its entry, e.g. 3 gives DATE; codes 0 to 5 each match one entry, and
         * any other code, such as 6 or -1, gives null.
         */
        fun type(value: Int): PSNShareTrophyOptionType? {
            return entries.find { it.value == value }
        }
    }
}
