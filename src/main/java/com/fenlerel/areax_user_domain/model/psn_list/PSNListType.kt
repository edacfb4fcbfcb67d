/*
 * Defines the three list kinds, each with a stored int value, string resources and a tracking key.
 */
package com.fenlerel.areax_user_domain.model.psn_list

import com.fenlerel.areax_user_domain.R

enum class PSNListType(val value: Int) {
    GAMES(0),
    TROPHIES(1),
    FRIENDS(2);

    /**
     * String resource for the bracketed subtitle of each type.
     */
    val selectSubtitle: Int
        get() = when (this) {
            GAMES -> R.string.games_list_brackets
            TROPHIES -> R.string.trophies_list_brackets
            FRIENDS -> R.string.friends_list_brackets
        }

    /** String resource for the list type's label. */
    val title: Int
        get() = when (this) {
            GAMES -> R.string.games
            TROPHIES -> R.string.trophies
            FRIENDS -> R.string.friends
        }

    /** Key used for tracking events. */
    val trackKey: String
        get() = when (this) {
            GAMES -> "game"
            TROPHIES -> "trophy"
            FRIENDS -> "friend"
        }

    companion object {
        /**
         * Maps a stored int back to a type; null or unknown values, such as 5, fall back to GAMES.
         */
        fun type(value: Int?): PSNListType {
            return entries.firstOrNull { it.value == value } ?: GAMES
        }
    }
}
