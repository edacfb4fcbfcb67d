/*
 * Room query result that loads one game row together with rows from four other tables whose gameId
 * equals the game's id.
 */
package com.fenlerel.core_storage.entity.psn.game

import androidx.room.Relation

import androidx.room.Embedded

/**
 * Totals, progress and details each hold a single match or null when none exists; images collect
 * every match, giving an empty list when there are none.
 */
data class PSNGameEntity(
    @Embedded
    val data: PSNGameDataEntity,
    @Relation(parentColumn = "id", entityColumn = "gameId")
    val totals: PSNTrophyTotalsEntity?,
    @Relation(parentColumn = "id", entityColumn = "gameId")
    val userProgress: PSNGameUserProgressEntity?,
    @Relation(parentColumn = "id", entityColumn = "gameId")
    var details: PSNGameUserDetailsEntity?,
    @Relation(parentColumn = "id", entityColumn = "gameId")
    var images: List<PSNGameImageEntity>
)
