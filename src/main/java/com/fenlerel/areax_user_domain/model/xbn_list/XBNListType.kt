/*
 * Lists the XBN list kinds, each with a stored integer value, string resources and a tracking key;
 * type() maps an integer back to a kind.
 */
package com.fenlerel.areax_user_domain.model.xbn_list

import com.fenlerel.areax_user_domain.R

enum class XBNListType(val value: Int) {
    GAMES(0),
    ACHIEVEMENTS(1),
    FRIENDS(2),
    EMERALDS(3),
    COMPLETIONS(4),
    AWARDS(5);

    val title get() = when (this) {
        GAMES -> R.string.games
        ACHIEVEMENTS -> R.string.achievements
        FRIENDS -> R.string.friends
        EMERALDS -> R.string.emeralds
        COMPLETIONS -> R.string.completions
        AWARDS -> R.string.awards
    }

    val selectSubtitle get() = when (this) {
        GAMES -> R.string.games_list_brackets
        ACHIEVEMENTS -> R.string.achievements_list_brackets
        FRIENDS -> R.string.friends_list_brackets
        EMERALDS -> R.string.emeralds_list_brackets
        COMPLETIONS -> R.string.completions_list_brackets
        AWARDS -> R.string.awards_list_brackets
    }

    /** Key used for tracking. */
    val trackKey get() = when (this) {
        GAMES -> "game"
        ACHIEVEMENTS -> "achievement"
        FRIENDS -> "friend"
        EMERALDS -> "emeralds"
        COMPLETIONS -> "completions"
        AWARDS -> "awards"
    }

    companion object {
        /**
         * Counts the entries whose value matches; when none match, it falls back to GAMES. For
         * example, type(4) gives COMPLETIONS, while type(9) and type(null) both give GAMES.
         */
        fun type(value: Int?) = entries.count { it.value == value }.let { if (it == 0) GAMES else entries.first { type -> type.value == value } }
    }
}
