/*
 * Room row recording that a user completed a game on one platform, keyed by all three together,
 * with a nullable completion date and a duration.
 */
package com.fenlerel.core_storage.entity.user.completed

import androidx.room.Entity
import java.util.Date

@Entity(tableName = CompletedGameDataEntity.TABLE_NAME, primaryKeys = ["gameId", "userId", "platform"])
data class CompletedGameDataEntity(
    val gameId: String,
    val userId: String,
    var platform: Int,
    val id: String,
    var completedAt: Date?,
    var duration: Long
) {
    companion object {
        const val TABLE_NAME = "completedgame"
    }
}
