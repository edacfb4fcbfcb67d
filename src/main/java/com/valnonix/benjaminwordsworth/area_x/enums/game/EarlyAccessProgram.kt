/*
 * Describes a game's early access program by integer code, giving each program a display string
 * read from AppContext.instance and an optional drawable, with NONE giving an empty title and no
 * image.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.game

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

enum class EarlyAccessProgram(val value: Int) {
    NONE(0),
    STEAM_EARLY_ACCESS(1),
    XBOX_GAME_PREVIEW(2);

    fun title(): String {
        return when (this) {
            NONE -> ""
            STEAM_EARLY_ACCESS -> AppContext.instance.getString(R.string.page_type_profile)
            XBOX_GAME_PREVIEW -> AppContext.instance.getString(R.string.page_type_profile)
        }
    }

    fun image(): Int? {
        return when (this) {
            NONE -> null
            STEAM_EARLY_ACCESS -> R.drawable.ic_tab_bar_profile_unselected
            XBOX_GAME_PREVIEW -> R.drawable.ic_tab_bar_profile_unselected
        }
    }

    companion object {
        /**
         * There is no fallback here: a null or unmatched code returns null rather than NONE, while
         * 0 returns NONE.
         */
        fun type(value: Int?): EarlyAccessProgram? {
            return EarlyAccessProgram.values().firstOrNull { it.value == value }
        }
    }
}
