package com.fenlerel.core_storage.entity.psn.trophy

import androidx.room.Embedded
import androidx.room.Relation
import com.fenlerel.core_storage.entity.psn.game.PSNGameDataEntity
import com.fenlerel.core_storage.entity.psn.game.PSNGameImageEntity

/**
 * Room sets trophy or game to null when no row matches the user trophy's id or game id.
 */
data class PSNTrophyDataEntity(
    @Embedded
    val userTrophy: PSNGameUserTrophyEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
    )
    val trophy: PSNGameTrophyEntity?,
    @Relation(
        parentColumn = "gameId",
        entityColumn = "id",
    )
    val game: PSNGameDataEntity?,
    @Relation(
        parentColumn = "gameId",
        entityColumn = "gameId",
    )
    var images: List<PSNGameImageEntity>
)
