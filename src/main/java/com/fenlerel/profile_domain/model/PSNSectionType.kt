/*
 * Lists the PSN profile sections. Each entry holds a fixed numeric value, and exhaustive when
 * getters give its string title resource, drawable icon and list id string. The companion lists
 * give the section sets and their display order.
 */
package com.fenlerel.profile_domain.model

import com.fenlerel.profile_domain.R

/**
 * In every entry, value matches the declaration position, PROFILE 0 through CUSTOM 5.
 */
enum class PSNSectionType(val value: Int) {
    PROFILE(0),
    TROPHIES(1),
    FRIENDS(2),
    CABINET(3),
    PLATINUMS(4),
    CUSTOM(5);

    val title: Int
        get() = when (this) {
            PROFILE -> R.string.psn_section_profile
            TROPHIES -> R.string.psn_section_trophies
            FRIENDS -> R.string.psn_section_friends
            CABINET -> R.string.psn_section_cabinet
            PLATINUMS -> R.string.psn_section_platinums
            // CUSTOM reuses the cabinet title, and its icon below is the cabinet icon too, so only
            // listId tells it apart from CABINET.
            CUSTOM -> R.string.psn_section_cabinet
        }

    val iconResId: Int
        get() = when (this) {
            PROFILE -> R.drawable.ic_psn_stats
            TROPHIES -> R.drawable.ic_psn_trophy_filled
            FRIENDS -> R.drawable.ic_psn_friends_color
            CABINET -> R.drawable.ic_psn_trophy_cabinet_filled
            PLATINUMS -> R.drawable.ic_psn_platinum_filled
            CUSTOM -> R.drawable.ic_psn_trophy_cabinet_filled
        }

    val listId: String
        get() = when (this) {
            PROFILE -> "PSNProfile"
            TROPHIES -> "PSNTrophies"
            FRIENDS -> "PSNFriends"
            CABINET -> "PSNCabinet"
            PLATINUMS -> "PSNPlatinums"
            CUSTOM -> "PSNCustom"
        }

    companion object {
        /**
         * Leaves out CUSTOM and puts TROPHIES before PROFILE, so this order is not the value
         * order.
         */
        val HARDCODED = listOf(TROPHIES, PROFILE, FRIENDS, CABINET, PLATINUMS)
        /**
         * Three of the sections, TROPHIES, PROFILE and PLATINUMS, in that order.
         */
        val EXTERNAL_PROFILE = listOf(TROPHIES, PROFILE, PLATINUMS)
    }
}
