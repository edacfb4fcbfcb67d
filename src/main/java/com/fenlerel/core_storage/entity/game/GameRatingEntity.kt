/*
 * Room table of per-game platform ratings; the composite key allows one rating for each game and
 * platform.
 */
package com.fenlerel.core_storage.entity.game

import androidx.room.Entity

@Entity(tableName = GameRatingEntity.TABLE_NAME, primaryKeys = ["gameId", "platform"])
data class GameRatingEntity(
    val gameId: String,
    val platform: Int,
    val rating: Int
) {
    companion object {
        const val TABLE_NAME = "gamerating"
    }
}
