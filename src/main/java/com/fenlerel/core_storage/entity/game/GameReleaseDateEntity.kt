/*
 * Room table of release dates, which GameEntity gathers for each game by gameId.
 */
package com.fenlerel.core_storage.entity.game

import androidx.room.Entity

/**
 * One row for each game, platform and region; id is not part of the key.
 */
@Entity(tableName = GameReleaseDateEntity.TABLE_NAME, primaryKeys = ["gameId", "platform", "region"])
data class GameReleaseDateEntity(
    val id: String,
    val gameId: String,
    val platform: Int,
    val date: String,
    val region: Int,
    val timestamp: Double,
    val earlyAccessProgram: Int?
) {
    companion object {
        const val TABLE_NAME = "releasedate"
    }
}
