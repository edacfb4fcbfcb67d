/*
 * Mutable unlocked and locked counts; total sums them, e.g. 3+2=5.
 */
package com.fenlerel.xbox_network_domain.model

data class XBNAchievementLockedStatusTotals(
    var unlocked: Int,
    var locked: Int,
) {
    val total: Int
        get() = unlocked + locked
}
