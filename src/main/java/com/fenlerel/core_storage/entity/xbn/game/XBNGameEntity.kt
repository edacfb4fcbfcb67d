/*
 * Room query result, not a table: game data columns plus the user-data row sharing its id and the
 * emerald row whose gameId matches, either null when absent.
 */
package com.fenlerel.core_storage.entity.xbn.game

import androidx.room.Relation

import androidx.room.Embedded
import com.fenlerel.core_storage.entity.xbn.award.XBNEmeraldEntity

data class XBNGameEntity(
    @Embedded
    val data: XBNGameDataEntity,
    @Relation(parentColumn = "id", entityColumn = "id")
    val userData: XBNGameUserDataEntity?,
    @Relation(parentColumn = "id", entityColumn = "gameId")
    val emerald: XBNEmeraldEntity?
)
