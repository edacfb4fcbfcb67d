package com.fenlerel.core_storage.entity.xbn.achievement

import androidx.room.Entity
import com.fenlerel.core_storage.entity.xbn.game.XBNGameDataEntity

/**
 * Rows are keyed by gameId and id together, so one id can repeat across games.
 */
@Entity(
    tableName = XBNAchievementDataEntity.TABLE_NAME,
    primaryKeys = [
        "gameId",
        "id"
    ]
)
data class XBNAchievementDataEntity(
    val gameId: String,
    val id: Int,
    val customId: String,
    val achievementName: String,
    var unlocked: Boolean,
    val isRevoked: Boolean,
    val unlockedDescription: String,
    val lockedDescription: String,
    val gamerScore: Int,
    var progressStateString: String,
    val imageUnlockedUrl: String,
    val imageId: Int,
) {
    companion object {
        const val TABLE_NAME = "xblachievement"
    }
}
