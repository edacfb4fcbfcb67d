/*
 * Lists the stat sections of a PSN profile screen, with getTitle giving each section's localized
 * heading where it has one.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.psn

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

enum class PSNProfileStatType {

    USERNAME,
    TROPHIES,
    DIVISION,
    LEVEL,
    TROPHIES_TO_LEVEL,
    TROPHIES_TO_DIVISION,
    SESSIONS,
    TROPHY_PROGRESS,
    TROPHY_PROGRESS_STATS,
    TROPHIES_PER_DATE,
    RARITY_PROGRESS;

    /**
     * Unlike the game stat enum this when has no else, so a new constant must get a branch; the
     * six constants grouped at the end return an empty string.
     */
    fun getTitle(): String =
        when (this) {
            SESSIONS -> AppContext.instance.getString(R.string.psn_game_stat_sessions)
            TROPHY_PROGRESS -> AppContext.instance.getString(R.string.psn_section_trophies)
            TROPHIES_PER_DATE -> AppContext.instance.getString(R.string.psn_trophies_per_year)
            RARITY_PROGRESS -> AppContext.instance.getString(R.string.psn_trophy_rarity)
            DIVISION -> AppContext.instance.getString(R.string.level)
            USERNAME,
            TROPHIES,
            LEVEL,
            TROPHIES_TO_LEVEL,
            TROPHIES_TO_DIVISION,
            TROPHY_PROGRESS_STATS -> ""
        }
}
