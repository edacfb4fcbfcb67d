/*
 * Maps the integer codes 0 to 9 to rating categories, each carrying a drawable icon and a string
 * title resource; the companion lookup converts a stored code back to a category and never returns
 * null.
 */
package com.fenlerel.game_domain.model.game

import com.fenlerel.game_domain.R

enum class GameRatingType(
    val value: Int
) {
    NONE(0),
    MAIN(1),
    STORY(2),
    MULTIPLAYER(3),
    WORLD(4),
    COOP(5),
    GAMEPLAY(6),
    SINGLE_PLAYER(7),
    AUDIO(8),
    LENGTH(9);

    val icon: Int
        get() = when(this) {
            // NONE shares MAIN's icon here and MAIN's title below, so an unset category displays
            // as the main rating.
            MAIN, NONE -> R.drawable.ic_main_rating
            STORY -> R.drawable.ic_story
            MULTIPLAYER -> R.drawable.ic_swords
            WORLD -> R.drawable.ic_world
            COOP -> R.drawable.ic_handshake
            GAMEPLAY -> R.drawable.ic_mechanics
            SINGLE_PLAYER -> R.drawable.ic_sword
            AUDIO -> R.drawable.ic_music
            LENGTH -> R.drawable.ic_hourglass
        }

    val title: Int
        get() = when(this) {
            MAIN, NONE -> R.string.game_rating_type_main
            STORY -> R.string.game_rating_type_story
            MULTIPLAYER -> R.string.game_rating_type_multiplayer
            WORLD -> R.string.game_rating_type_world
            COOP -> R.string.game_rating_type_coop
            GAMEPLAY -> R.string.game_rating_type_gameplay
            SINGLE_PLAYER -> R.string.game_rating_type_singleplayer
            AUDIO -> R.string.game_rating_type_audio
            LENGTH -> R.string.game_rating_type_duration
        }

    companion object {
        /**
         * Scans the entries for a matching code; null or unknown codes fall back to MAIN, so
         * type(42) gives MAIN while type(0) gives NONE.
         */
        fun type(value: Int?) : GameRatingType {
            entries.forEach { mode ->
                if (value != null && mode.value == value) {
                    return mode
                }
            }

            return MAIN
        }
    }
}
