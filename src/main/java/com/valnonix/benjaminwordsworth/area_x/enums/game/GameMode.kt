/*
 * Maps integer mode codes to game modes and to localized names read through a Context the caller
 * passes in.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.game

import android.content.Context

import com.valnonix.benjaminwordsworth.area_x.R

enum class GameMode(val value: Int) {
    SINGLE_PLAYER(1),
    MULTI_PLAYER(2),
    COOP(3),
    SPLIT_SCREEN(4),
    MMO(5),
    /**
     * NONE uses 1000, outside the 1 to 5 range of the real modes, and serves as the fallback for
     * unknown codes.
     */
    NONE(1000);

    /**
     * NONE returns an empty string instead of reading a resource.
     */
    fun name(context: Context): String {
        return when (this) {
            SINGLE_PLAYER -> context.getString(R.string.game_mode_single_player)
            MULTI_PLAYER -> context.getString(R.string.game_mode_multi_player)
            COOP -> context.getString(R.string.game_mode_coop)
            SPLIT_SCREEN -> context.getString(R.string.game_mode_split_screen)
            MMO -> context.getString(R.string.game_mode_mmo)
            NONE -> ""
        }
    }

    companion object {
        /**
         * For example, mode(0) matches no constant and returns NONE.
         */
        fun mode(value: Int): GameMode {
            return values().firstOrNull { it.value == value } ?: NONE
        }
    }
}
