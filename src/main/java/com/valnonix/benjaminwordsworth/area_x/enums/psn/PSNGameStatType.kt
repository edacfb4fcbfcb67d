/*
 * Lists the stat sections shown for a single PSN game, with getTitle giving a localized heading
 * for those that have one.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.psn

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

enum class PSNGameStatType {

    SESSIONS,
    SPECIAL_TROPHIES,
    NEXT_EASIEST_TROPHY,
    TROPHY_PROGRESS,
    TROPHY_PROGRESS_STATS,
    RARITY_PROGRESS,
    PROGRESS_DURATION,
    PROGRESS_DURATION_VALUES;

    /**
     * Only five constants get a string resource; SPECIAL_TROPHIES, TROPHY_PROGRESS_STATS,
     * PROGRESS_DURATION_VALUES and any constant added later fall to else and return an empty
     * string.
     */
    fun getTitle(): String =
        when (this) {
            SESSIONS -> AppContext.instance.getString(R.string.psn_game_stat_sessions)
            NEXT_EASIEST_TROPHY -> AppContext.instance.getString(R.string.psn_game_stat_next_trophy)
            TROPHY_PROGRESS -> AppContext.instance.getString(R.string.psn_game_stat_trophy_progress)
            RARITY_PROGRESS -> AppContext.instance.getString(R.string.psn_game_stat_rarity_progress)
            PROGRESS_DURATION -> AppContext.instance.getString(R.string.psn_game_stat_progress_time)
            else -> ""
        }
}
