/*
 * Holds how rare one achievement is and what share of gamers earned it.
 */
package com.fenlerel.xbn_domain.model.achievement

data class XBNAchievementRarity(
    val gameId: String,
    val achievementId: Int,
    val customId: String,
    val rarity: XBNAchievementRarityType,
    val percentageGamersEarned: Double,
    var unlocked: Boolean,
)
