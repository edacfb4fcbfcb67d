package com.valnonix.benjaminwordsworth.area_x.enums.xboxlive

/**
 * Xbox live profile stat types
 */
enum class XBLProfileStatType {
    /**
     * There are no explicit values, so anything that stores these relies on the constant names or
     * declaration order.
     */
    GAMERSCORE,
    TOTALS,
    USERNAME,
    ACHIEVEMENT_RARITY,
    GAMERSCORE_DATE,
    ACHIEVEMENTS_DATE;
}
