/*
 * Room reads one collected-game row together with its linked game.
 */
package com.fenlerel.core_storage.entity.user.collection

import androidx.room.Embedded
import androidx.room.Relation
import com.fenlerel.core_storage.entity.game.GameDataEntity
import com.fenlerel.core_storage.entity.game.GameEntity

/**
 * Each platform row loads the game whose GameDataEntity id equals gameId, else null.
 */
data class CollectedGameEntity(
    @Embedded var data: CollectedGameDataEntity,

    @Relation(
        parentColumn = "gameId",
        entityColumn = "id", entity = GameDataEntity::class
    )
    var game: GameEntity?
)
