/*
 * Room loads a progress row as the parent, then attaches the achievement data, requirements and
 * rarity whose customId matches it, and the game whose id equals the progress row's gameId.
 */
package com.fenlerel.core_storage.entity.xbn.achievement

import androidx.room.Embedded
import androidx.room.Relation
import com.fenlerel.core_storage.entity.xbn.game.XBNGameDataEntity

/**
 * Room gives requirements as an empty list, not null, when no row shares the customId.
 */
data class XBNAchievementProgressDataEntity(
    @Embedded
    val progress: XBNAchievementProgressEntity,

    @Relation(
        parentColumn = "customId",
        entityColumn = "customId"
    )
    var data: XBNAchievementDataEntity?,

    @Relation(
        parentColumn = "customId",
        entityColumn = "customId"
    )
    val requirements: List<XBNAchievementProgressRequirementEntity>,

    @Relation(
        parentColumn = "customId",
        entityColumn = "customId"
    )
    val rarity: XBNAchievementRarityEntity?,

    @Relation(
        parentColumn = "gameId",
        entityColumn = "id"
    )
    val game: XBNGameDataEntity?,
)
