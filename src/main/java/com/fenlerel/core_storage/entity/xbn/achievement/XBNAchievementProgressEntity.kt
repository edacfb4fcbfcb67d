/*
 * Holds an achievement's unlock flag, optional unlock date and gamerscore as a Room row that the
 * relation classes reach through customId.
 */
package com.fenlerel.core_storage.entity.xbn.achievement

import androidx.room.Entity
import com.fenlerel.core_storage.entity.xbn.game.XBNGameDataEntity
import java.util.Date

/**
 * There is one row per game and achievement.
 */
@Entity(
    tableName = XBNAchievementProgressEntity.TABLE_NAME,
    primaryKeys = [
        "gameId",
        "achievementId"
    ]
)
/**
 * Room can only store the Date column through a type converter registered with the database.
 */
data class XBNAchievementProgressEntity(
    val gameId: String,
    val achievementId: Int,
    val customId: String,
    var unlocked: Boolean,
    var dateUnlocked: Date?,
    var gamerscore: Int,
) {
    companion object {
        const val TABLE_NAME = "xblachievementprogress"
    }
}
