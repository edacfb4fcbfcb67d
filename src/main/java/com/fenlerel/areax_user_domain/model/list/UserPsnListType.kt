/*
 * Enumerates the PlayStation list kinds and gives each one a fixed string id, a display title, a
 * shorter settings title and an icon drawable from psn_domain. Each property is a getter over an
 * exhaustive when, so a new constant will not compile until every mapping covers it.
 */
package com.fenlerel.areax_user_domain.model.list

import com.fenlerel.areax_user_domain.R

enum class UserPsnListType {
    GAMES,
    PROFILE,
    FRIENDS,
    CABINET,
    PLATINUMS;

    /**
     * The ids are hard-coded strings that do not depend on the constant names, so renaming a
     * constant keeps its id, while editing a string changes the id every caller gets.
     */
    val listId: String get() {
        return when(this) {
            GAMES -> "PSNTrophies"
            PROFILE -> "PSNProfile"
            FRIENDS -> "PSNFriends"
            CABINET -> "PSNCabinet"
            PLATINUMS -> "PSNPlatinums"
        }
    }

    val title: Int get() {
        return when(this) {
            GAMES -> R.string.trophies
            PROFILE -> R.string.psn_profile
            FRIENDS -> R.string.psn_friends
            CABINET -> R.string.trophy_cabinet
            PLATINUMS -> R.string.platinums
        }
    }

    /**
     * This matches title except for PROFILE and FRIENDS, which use the plain profile and friends
     * strings; for example, PROFILE gives profile instead of psn_profile.
     */
    val settingTitle: Int get() {
        return when(this) {
            GAMES -> R.string.trophies
            PROFILE -> R.string.profile
            FRIENDS -> R.string.friends
            CABINET -> R.string.trophy_cabinet
            PLATINUMS -> R.string.platinums
        }
    }

    val iconResId: Int get() {
        return when(this) {
            GAMES -> com.fenlerel.psn_domain.R.drawable.ic_psn_trophy_color
            PROFILE -> com.fenlerel.psn_domain.R.drawable.ic_psn_stats
            FRIENDS -> com.fenlerel.psn_domain.R.drawable.ic_psn_friends_color
            CABINET -> com.fenlerel.psn_domain.R.drawable.ic_psn_trophy_cabinet_filled
            PLATINUMS -> com.fenlerel.psn_domain.R.drawable.ic_psn_platinum_filled
        }
    }

}
