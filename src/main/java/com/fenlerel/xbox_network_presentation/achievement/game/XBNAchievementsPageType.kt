/*
 * Names the three achievements pages, in order, and maps each to its title.
 */
package com.fenlerel.xbox_network_presentation.achievement.game

import com.fenlerel.xbox_network_presentation.R

enum class XBNAchievementsPageType {
    ACHIEVEMENTS,
    STATS,
    LINKS,
    ;

    /**
     * Holds an Android string resource id, not the text itself, so callers must resolve it.
     */
    val title: Int
        get() = when (this) {
            ACHIEVEMENTS -> R.string.achievements
            STATS -> R.string.stats
            LINKS -> R.string.links
        }
}
