/*
 * Holds a user's trophy level, progress, per-grade counts and tier, and groups the four counts
 * into a totals object.
 */
package com.fenlerel.psn_domain.model.user

import com.fenlerel.psn_domain.model.game.PSNTrophyTotals

data class PSNUserTrophySummary(
    val userId: String,

    val level: Int,
    val progress: Int,
    val bronze: Int,
    val silver: Int,
    val gold: Int,
    val platinum: Int,

    val tier: Int
){
    val totals = PSNTrophyTotals(bronze, silver, gold, platinum)

    /**
     * Sets every number, tier included, to zero.
     */
    constructor(userId: String) : this(userId, 0, 0, 0, 0, 0, 0, 0)
}
