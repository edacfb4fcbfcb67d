package com.fenlerel.core_storage.entity.user.rating

import androidx.room.Embedded
import androidx.room.Relation
import com.fenlerel.core_storage.entity.game.GameDataEntity
import com.fenlerel.core_storage.entity.game.GameEntity

// Rating row joined with the rated game
data class UserRatingEntity (
    @Embedded var data: UserRatingDataEntity,
    @Relation(parentColumn = "gameId", entityColumn = "id", entity = GameDataEntity::class) var game: GameEntity?
)
