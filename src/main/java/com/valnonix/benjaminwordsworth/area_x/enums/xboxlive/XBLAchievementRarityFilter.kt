package com.valnonix.benjaminwordsworth.area_x.enums.xboxlive

/**
 * Rarity filter for xbox achievements
 */
enum class XBLAchievementRarityFilter(val value: Int) {
    /**
     * Explicit values run from 0 to 2. ALL has no counterpart in XBLAchievementRarity.
     */
    ALL(0),
    COMMON(1),
    RARE(2)
}
