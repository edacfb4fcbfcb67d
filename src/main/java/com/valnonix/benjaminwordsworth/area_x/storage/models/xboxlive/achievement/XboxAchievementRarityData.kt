/*
 * Room result type that loads one rarity row with the achievement data, the requirement rows and
 * at most one progress row sharing its customId; gameId plays no part in the match.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement

import androidx.room.Embedded
import androidx.room.Relation
data class XboxAchievementRarityData(
    @Embedded val rarity: XboxAchievementRarity,
    @Relation(parentColumn = "customId", entityColumn = "customId") var data: XboxAchievementData?,
    @Relation(parentColumn = "customId", entityColumn = "customId") val requirements: List<XboxAchievementProgressRequirement>,
    @Relation(parentColumn = "customId", entityColumn = "customId") val progress: XboxAchievementProgress?
)
