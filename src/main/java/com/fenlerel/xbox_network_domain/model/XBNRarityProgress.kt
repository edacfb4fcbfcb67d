/*
 * Holds earned and total achievement counts for the rare and common groups.
 */
package com.fenlerel.xbox_network_domain.model

data class XBNRarityProgress(
    val rareEarned: Int,
    val rareTotal: Int,
    val commonEarned: Int,
    val commonTotal: Int
) {
    /**
     * Every count starts at zero, so ratios of earned to total must allow for zero totals.
     */
    constructor(): this(
        rareEarned = 0,
        rareTotal = 0,
        commonEarned = 0,
        commonTotal = 0
    )
}
