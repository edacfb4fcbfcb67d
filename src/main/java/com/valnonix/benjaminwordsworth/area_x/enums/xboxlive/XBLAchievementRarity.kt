/*
 * Maps Xbox achievement rarity strings to constants, ignoring case.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.xboxlive

/**
 * The rarity of an xbox achievement
 */
enum class XBLAchievementRarity(val value: String) {
    UNKNOWN(""),
    COMMON("Common"),
    RARE("Rare");

    companion object {
        /**
         * Compares lowercased text, so "rare" or "RARE" both give RARE; null or unmatched text
         * gives UNKNOWN.
         */
        fun rarity(value: String?): XBLAchievementRarity {
            for (rarity in values()) {
                if (rarity.value.lowercase() == value?.lowercase()) {
                    return rarity
                }
            }
            return UNKNOWN
        }
    }
}
