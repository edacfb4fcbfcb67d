/*
 * Rarity filter options, each holding an integer: ALL 0, COMMON 1, RARE 2.
 */
package com.fenlerel.xbox_network_domain.model

enum class XBNAchievementRarityFilter(val value: Int) {
    ALL(0),
    COMMON(1),
    RARE(2)
}
