/*
 * Query result pairing a favourite row with its game: Room embeds the row's columns and fills game
 * from the GameDataEntity whose id matches gameId, else null.
 */
package com.fenlerel.core_storage.entity.user.favourite

import androidx.room.Embedded
import androidx.room.Relation
import com.fenlerel.core_storage.entity.game.GameDataEntity
import com.fenlerel.core_storage.entity.game.GameEntity

data class FavouriteGameEntity(
    @Embedded var data: FavouriteGameDataEntity,
    @Relation(
        parentColumn = "gameId",
        entityColumn = "id", entity = GameDataEntity::class
    )
    var game: GameEntity?
)
