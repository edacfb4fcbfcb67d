/*
 * Room result holder for one game: its embedded data plus child lists that Room fills by matching
 * the game's id column against each child table's column.
 */
package com.fenlerel.core_storage.entity.game

import androidx.room.Relation

import androidx.room.Embedded

import com.fenlerel.core_storage.entity.franchise.FranchiseEntity

data class GameEntity(
    @Embedded
    val data: GameDataEntity,
    @Relation(parentColumn = "id", entityColumn = "gameId")
    val ratings: List<GameRatingEntity>,
    @Relation(parentColumn = "id", entityColumn = "gameId")
    val releaseDates: List<GameReleaseDateEntity>,
    @Relation(parentColumn = "id", entityColumn = "gameId")
    val videos: List<GameVideoEntity>,
    @Relation(parentColumn = "id", entityColumn = "areaxId")
    val externalGames: List<ExternalGameEntity>,
    @Relation(parentColumn = "id", entityColumn = "gameId")
    val franchises: List<FranchiseEntity>
)
