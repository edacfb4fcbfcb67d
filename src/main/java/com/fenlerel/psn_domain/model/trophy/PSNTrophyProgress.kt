/*
 * Carries one trophy's earned state, dates and progress figures, with rarity derived from the
 * earned rate.
 */
package com.fenlerel.psn_domain.model.trophy

import java.util.Date

data class PSNTrophyProgress(
    val id: String,
    val trophyId: Int,
    val gameId: String,
    val hidden: Boolean,
    val earnedRate: Double,
    val trophyType: PSNTrophyType,
    val trophyEarned: Boolean,
    val dateEarned: Date?,
    val progressRawValue: Double?,
    val progressPercentage: Double?,
    val progressedAt: Date?,
    val hasProgressStats: Boolean,
) {
    val rarity = PSNTrophyRarity.type(earnedRate)

    /**
     * Builds an earned PLATINUM entry from a game id alone; its 0.0 earned rate makes rarity
     * ULTRA_RARE.
     */
    constructor(gameId: String) : this(
        "",
        0,
        gameId,
        false,
        0.0,
        PSNTrophyType.PLATINUM,
        true,
        null,
        0.0,
        0.0,
        null,
        false
    )
}
