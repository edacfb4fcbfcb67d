/*
 * Maps the integer codes 1 to 5 to play modes, each with a string resource for its title; the
 * companion lookup turns a stored code back into a mode.
 */
package com.fenlerel.game_domain.model.game

import com.fenlerel.game_domain.R

enum class GameMode(
    val value: Int
) {
    SINGLE_PLAYER(1),
    MULTI_PLAYER(2),
    COOP(3),
    SPLIT_SCREEN(4),
    MMO(5);

    val title: Int
        get() = when(this) {
            SINGLE_PLAYER -> R.string.game_mode_single_player
            MULTI_PLAYER -> R.string.game_mode_multi_player
            COOP -> R.string.game_mode_coop
            SPLIT_SCREEN -> R.string.game_mode_split_screen
            MMO -> R.string.game_mode_mmo
        }

    companion object {
        /**
         * Scans the entries for a matching code, so mode(4) gives SPLIT_SCREEN, while null or
         * unmatched codes such as 0 give null.
         */
        fun mode(value: Int?) : GameMode? {
            entries.forEach { mode ->
                if (value != null && mode.value == value) {
                    return mode
                }
            }

            return null
        }
    }
}
