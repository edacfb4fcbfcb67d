/*
 * Maps rarity labels to enum entries and to drawable and string resources. UNKNOWN, whose label is
 * empty, shares the common icon and title.
 */
package com.fenlerel.xbn_domain.model.achievement

import com.fenlerel.xbn_domain.R

enum class XBNAchievementRarityType(val value: String) {
    UNKNOWN(""),
    COMMON("Common"),
    RARE("Rare"),
    ;

    val icon: Int
        get() = when (this) {
            RARE -> R.drawable.ic_xbn_rare
            COMMON, UNKNOWN -> R.drawable.ic_xbn_common
        }

    val title: Int
        get() = when (this) {
            RARE -> R.string.rare
            COMMON, UNKNOWN -> R.string.common
        }

    companion object {
        /**
         * The match ignores case, and null or unmatched input falls back to UNKNOWN.
         */
        fun rarity(value: String?): XBNAchievementRarityType = entries.firstOrNull {
            it.value.lowercase() == value?.lowercase()
        } ?: UNKNOWN
    }
}
