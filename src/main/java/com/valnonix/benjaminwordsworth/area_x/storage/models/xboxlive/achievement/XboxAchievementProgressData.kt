/*
 * Room result type that loads one progress row together with everything sharing its customId: the
 * achievement data, all requirement rows and at most one rarity row.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement

import androidx.room.Embedded
import androidx.room.Relation
data class XboxAchievementProgressData(
    @Embedded val progress: XboxAchievementProgress,
    @Relation(parentColumn = "customId", entityColumn = "customId") var data: XboxAchievementData?,
    @Relation(parentColumn = "customId", entityColumn = "customId") val requirements: List<XboxAchievementProgressRequirement>,
    @Relation(parentColumn = "customId", entityColumn = "customId") val rarity: XboxAchievementRarity?
)
