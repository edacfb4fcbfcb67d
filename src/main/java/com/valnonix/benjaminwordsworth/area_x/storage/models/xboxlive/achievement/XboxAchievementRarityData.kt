package com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement

/**
 * Rarity row with its requirements; data and progress may be absent.
 */
data class XboxAchievementRarityData(
    val rarity: XboxAchievementRarity,
    var data: XboxAchievementData?,
    val requirements: List<XboxAchievementProgressRequirement>,
    val progress: XboxAchievementProgress?
)
