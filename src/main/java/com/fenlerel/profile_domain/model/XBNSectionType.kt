/*
 * Enumerates profile sections. Each has a numeric value, and exhaustive when blocks give it a
 * string resource title, a drawable icon and a list identifier string. The companion lists give
 * fixed subsets of sections in their own order.
 */
package com.fenlerel.profile_domain.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenlerel.profile_domain.R

/**
 * value is set for each entry rather than taken from ordinal, although the two match here.
 */
enum class XBNSectionType(val value: Int) {
    PROFILE(0),
    ACHIEVEMENTS(1),
    FRIENDS(2),
    COLLECTION(3),
    CUSTOM(4),
    AWARDS(5);

    @get:StringRes
    val title: Int get() = when(this) {
        PROFILE -> R.string.xbn_section_profile
        ACHIEVEMENTS -> R.string.xbn_section_achievements
        FRIENDS -> R.string.xbn_section_friends
        COLLECTION -> R.string.xbn_section_collection
        CUSTOM -> R.string.xbn_section_collection
        AWARDS -> R.string.xbn_section_awards
    }

    @get:DrawableRes
    val iconResId: Int get() = when(this) {
        PROFILE -> R.drawable.ic_xbn_stats
        ACHIEVEMENTS -> R.drawable.ic_xbn_gamerscore_color
        FRIENDS -> R.drawable.ic_xbn_friends_color
        COLLECTION -> R.drawable.ic_xbn_trophy_color
        CUSTOM -> R.drawable.ic_xbn_trophy_color
        AWARDS -> R.drawable.ic_xbn_award_color
    }

    val listId: String get() = when(this) {
        PROFILE -> "XBLProfile"
        ACHIEVEMENTS -> "XBLTrophies"
        FRIENDS -> "XBLFriends"
        COLLECTION -> "XBLAchievementCol"
        CUSTOM -> "XBNCustom"
        AWARDS -> "XBNMedals"
    }

    companion object {
        /**
         * The order here differs from value order, and CUSTOM is absent from this list and from
         * EXTERNAL_PROFILE.
         */
        val HARDCODED = listOf(
            ACHIEVEMENTS,
            AWARDS,
            PROFILE,
            FRIENDS,
            COLLECTION
        )

        /**
         * Keeps the first three entries of HARDCODED, in the same order.
         */
        val EXTERNAL_PROFILE = listOf(
            ACHIEVEMENTS,
            AWARDS,
            PROFILE
        )
    }
}
