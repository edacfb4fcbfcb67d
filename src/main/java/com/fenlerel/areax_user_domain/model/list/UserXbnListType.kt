/*
 * Enumerates the Xbox list kinds and maps each one to a fixed string id, a display title, a
 * settings title and an icon drawable from xbn_domain. Each mapping is an exhaustive when over the
 * five constants.
 */
package com.fenlerel.areax_user_domain.model.list

import com.fenlerel.areax_user_domain.R

enum class UserXbnListType {
    GAMES,
    PROFILE,
    FRIENDS,
    COLLECTION,
    AWARDS;

    /**
     * The ids do not share one prefix: AWARDS uses XBN while the other four use XBL, so no id can
     * be built from the constant name or from a single prefix.
     */
    val listId: String get() {
        return when(this) {
            GAMES -> "XBLTrophies"
            PROFILE -> "XBLProfile"
            FRIENDS -> "XBLFriends"
            COLLECTION -> "XBLAchievementCol"
            AWARDS -> "XBNMedals"
        }
    }

    val title: Int get() {
        return when(this) {
            GAMES -> R.string.achievements
            PROFILE -> R.string.xbn_profile
            FRIENDS -> R.string.xbn_friends
            COLLECTION -> R.string.achievement_collection
            AWARDS -> R.string.awards
        }
    }

    /**
     * This matches title except for PROFILE and FRIENDS, which use the plain profile and friends
     * strings instead of the xbn_ ones.
     */
    val settingTitle: Int get() {
        return when(this) {
            GAMES -> R.string.achievements
            PROFILE -> R.string.profile
            FRIENDS -> R.string.friends
            COLLECTION -> R.string.achievement_collection
            AWARDS -> R.string.awards
        }
    }

    val iconResId: Int get() {
        return when(this) {
            GAMES -> com.fenlerel.xbn_domain.R.drawable.ic_gamer_score_color
            PROFILE -> com.fenlerel.xbn_domain.R.drawable.ic_xbox_stats
            FRIENDS -> com.fenlerel.xbn_domain.R.drawable.ic_xbox_friends_color
            COLLECTION -> com.fenlerel.xbn_domain.R.drawable.ic_xbox_live_achievement_trophy_color
            AWARDS -> com.fenlerel.xbn_domain.R.drawable.ic_award_color
        }
    }
}
