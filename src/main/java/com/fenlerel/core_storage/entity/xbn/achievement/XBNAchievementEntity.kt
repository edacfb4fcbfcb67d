package com.fenlerel.core_storage.entity.xbn.achievement

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills progress, requirements and rarity by matching customId, which names both the game
 * and the achievement. It sets rarity to null when all its columns are null.
 */
data class XBNAchievementEntity (
    @Embedded
    val data: XBNAchievementDataEntity,
    @Relation(
        parentColumn = "customId",
        entityColumn = "customId"
    )
    var progress: XBNAchievementProgressEntity?,
    @Relation(
        parentColumn = "customId",
        entityColumn = "customId"
    )
    val requirements: List<XBNAchievementProgressRequirementEntity>,
    @Relation(
        parentColumn = "customId",
        entityColumn = "customId"
    )
    val rarity: XBNAchievementRarityEntity?
)
