/*
 * Room row recording one game-of-the-year pick for a user.
 */
package com.fenlerel.core_storage.entity.user.goty

import androidx.room.Entity

/**
 * The key spans all four columns, so one game can hold both winner and runner-up rows.
 */
@Entity(tableName = GameOfTheYearDataEntity.TABLE_NAME, primaryKeys = ["userId", "year", "gameId", "runnerUp"])
data class GameOfTheYearDataEntity(
    val gameId: String,
    val userId: String,
    val year: Int,
    val runnerUp: Boolean
) {

    companion object {
        const val TABLE_NAME = "gameofyear"
    }
}
