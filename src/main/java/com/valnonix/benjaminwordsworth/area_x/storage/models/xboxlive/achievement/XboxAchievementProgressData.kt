package com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement

/**
 * Progress row with its requirements; data and rarity may be absent.
 */
data class XboxAchievementProgressData(
    val progress: XboxAchievementProgress,
    var data: XboxAchievementData?,
    val requirements: List<XboxAchievementProgressRequirement>,
    val rarity: XboxAchievementRarity?
)
