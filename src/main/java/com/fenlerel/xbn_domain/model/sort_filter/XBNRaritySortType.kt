/*
 * Maps an achievement rarity filter to and from its integer code, and gives each constant an icon
 * and a title resource id.
 */
package com.fenlerel.xbn_domain.model.sort_filter

import com.fenlerel.xbn_domain.R

enum class XBNRaritySortType (val value: Int) {
    ALL(0),
    COMMON(1),
    RARE(2);

    val icon: Int get() {
        return when(this) {
            ALL -> R.drawable.ic_xbox_live_achievement_trophy
            RARE -> R.drawable.ic_xbn_rare
            COMMON -> R.drawable.ic_xbn_common
        }
    }

    val title: Int get() {
        return when(this) {
            RARE -> R.string.rare
            COMMON -> R.string.common
            ALL -> R.string.all
        }
    }

    companion object {
        /**
         * A null or unknown code, such as 3, falls back to ALL.
         */
        fun type(value: Int?): XBNRaritySortType {
            return values().firstOrNull { it.value == value } ?: ALL
        }
    }
}
