package com.fenlerel.core_storage.entity.xbn.achievement

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills progress and requirements by matching data.id to achievementId. It sets rarity to
 * null when all its columns are null.
 */
data class XBNAchievementEntity (
    @Embedded
    val data: XBNAchievementDataEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "achievementId"
    )
    var progress: XBNAchievementProgressEntity?,
    @Relation(
        parentColumn = "id",
        entityColumn = "achievementId"
    )
    val requirements: List<XBNAchievementProgressRequirementEntity>,
    @Relation(
        parentColumn = "customId",
        entityColumn = "customId"
    )
    val rarity: XBNAchievementRarityEntity?
)
