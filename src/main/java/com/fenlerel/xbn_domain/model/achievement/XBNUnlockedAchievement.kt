/*
 * Describes an achievement's unlock state, descriptions, rarity and gamerscore, with every field
 * except id nullable.
 */
package com.fenlerel.xbn_domain.model.achievement

import java.util.Date

data class XBNUnlockedAchievement(
    val id: Int,
    val unlockedDescription: String?,
    val isRevoked: Boolean?,
    val unlockedDate: Date?,
    val rarity: XBNAchievementRarity?,
    val gamerscore: Int?,
    val unlocked: Boolean?,
    val lockedDescription: String?
)
