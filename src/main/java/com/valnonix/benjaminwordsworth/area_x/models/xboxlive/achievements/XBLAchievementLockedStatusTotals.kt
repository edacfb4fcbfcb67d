/*
 * Holds unlocked and locked achievement counts as mutable integer totals.
 */
package com.valnonix.benjaminwordsworth.area_x.models.xboxlive.achievements

data class XBLAchievementLockedStatusTotals (
    var unlocked: Int,
    var locked: Int
)
