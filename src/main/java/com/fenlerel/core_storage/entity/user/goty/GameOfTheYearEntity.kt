/*
 * Room query result that joins a game-of-the-year row to its game by matching gameId to the game
 * data table's id.
 */
package com.fenlerel.core_storage.entity.user.goty

import androidx.room.Embedded
import androidx.room.Relation
import com.fenlerel.core_storage.entity.game.GameDataEntity
import com.fenlerel.core_storage.entity.game.GameEntity

data class GameOfTheYearEntity(
    @Embedded
    var data: GameOfTheYearDataEntity,
    @Relation(
        parentColumn = "gameId",
        entityColumn = "id", entity = GameDataEntity::class
    )
    var game: GameEntity?
)
