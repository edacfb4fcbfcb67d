/*
 * Query result pairing a completed-game row with its game: Room embeds the row's columns and loads
 * the game whose GameDataEntity id equals gameId, leaving it null otherwise.
 */
package com.fenlerel.core_storage.entity.user.completed

import androidx.room.Embedded
import androidx.room.Relation
import com.fenlerel.core_storage.entity.game.GameDataEntity
import com.fenlerel.core_storage.entity.game.GameEntity

data class CompletedGameEntity(
    @Embedded var data: CompletedGameDataEntity,
    @Relation(
        parentColumn = "gameId",
        entityColumn = "id", entity = GameDataEntity::class
    )
    var game: GameEntity?
)
