package com.fenlerel.core_storage.entity.psn.trophy

import androidx.room.Embedded
import androidx.room.Relation
import com.fenlerel.core_storage.entity.psn.game.PSNGameDataEntity
import com.fenlerel.core_storage.entity.psn.game.PSNGameImageEntity

/**
 * Room sets trophy or game to null when every one of its columns is null, such as after an
 * unmatched left join.
 */
data class PSNTrophyDataEntity(
    @Embedded
    val userTrophy: PSNGameUserTrophyEntity,
    @Embedded
    val trophy: PSNGameTrophyEntity?,
    @Embedded
    val game: PSNGameDataEntity?,
    @Relation(
        parentColumn = "id",
        entityColumn = "gameId",
    )
    var images: List<PSNGameImageEntity>
)
