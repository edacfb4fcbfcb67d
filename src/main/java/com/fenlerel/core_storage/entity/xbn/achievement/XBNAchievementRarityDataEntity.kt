/*
 * Room query result that embeds a rarity row and loads the achievement data, requirements and
 * progress whose customId equals the rarity's customId, plus the game whose id equals its gameId.
 */
package com.fenlerel.core_storage.entity.xbn.achievement

import androidx.room.Embedded
import androidx.room.Relation
import com.fenlerel.core_storage.entity.xbn.game.XBNGameDataEntity

/**
 * Room loads each relation with its own query; single-object relations are null when no row
 * matches.
 */
data class XBNAchievementRarityDataEntity(
    @Embedded
    val rarity: XBNAchievementRarityEntity,

    @Relation(
        parentColumn = "customId",
        entityColumn = "customId",
        entity = XBNAchievementDataEntity::class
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
    val progress: XBNAchievementProgressEntity?,

    @Relation(
        parentColumn = "gameId",
        entityColumn = "id",
        entity = XBNGameDataEntity::class
    )
    val game: XBNGameDataEntity?
)
