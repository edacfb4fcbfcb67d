package com.valnonix.benjaminwordsworth.area_x.enums.xboxlive

/**
 * The types of values used on the xbox game view stat
 */
enum class XBLGameStatType(val value: Int) {
    /**
     * Values are not contiguous, since 1 is unused.
     */
    RARITY(0),
    SPECIAL_ACHIEVEMENTS(2),
    PROGRESS_DURATION(3);
}
