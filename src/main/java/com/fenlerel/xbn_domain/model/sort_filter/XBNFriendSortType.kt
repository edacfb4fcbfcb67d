/*
 * Maps a friend-list sort option to and from its stored integer code, and gives each option a
 * title, subtitle and icon resource id.
 */
package com.fenlerel.xbn_domain.model.sort_filter

import com.fenlerel.xbn_domain.R

enum class XBNFriendSortType (val value: Int) {
    GAMERSCORE(0),
    ALPHABETICAL(1);

    val title: Int get() {
        return when(this) {
            ALPHABETICAL -> R.string.alphabetical
            GAMERSCORE -> R.string.gamerscore
        }
    }

    val subtitle: Int get() {
        return when(this) {
            ALPHABETICAL -> R.string.sort_alphabetically
            GAMERSCORE -> R.string.sort_gamerscore
        }
    }

    val icon: Int get() {
        return when(this) {
            ALPHABETICAL -> R.drawable.ic_alphabetical
            GAMERSCORE -> R.drawable.ic_xbox_gamer_score
        }
    }

    companion object {
        /**
         * A null or unknown code, such as 5, falls back to GAMERSCORE, the same sort
         * XBNFriendSortFilterData.default uses.
         */
        fun sortType(value: Int?): XBNFriendSortType {
            return values().firstOrNull { it.value == value } ?: GAMERSCORE
        }
    }
}
