/*
 * Pairs an embedded wishlist row with its game, which Room loads separately by matching gameId to
 * the game table's id column.
 */
package com.fenlerel.core_storage.entity.user.wishlist

import androidx.room.Embedded
import androidx.room.Relation
import com.fenlerel.core_storage.entity.game.GameDataEntity
import com.fenlerel.core_storage.entity.game.GameEntity

data class WantedGameEntity (
    @Embedded
    var data: WantedGameDataEntity,
    @Relation(
        parentColumn = "gameId",
        entityColumn = "id", entity = GameDataEntity::class)
    var game: GameEntity?
)
