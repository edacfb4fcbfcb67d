package com.fenlerel.core_storage.entity.xbn.achievement

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.Companion.CASCADE
import com.fenlerel.core_storage.entity.xbn.game.XBNGameDataEntity
import java.util.Date

/**
 * There is one row per game and achievement. Deferred keys are checked only at commit, so within
 * one transaction this row may be written before its parent. Parent updates and deletes cascade
 * here.
 */
@Entity(
    tableName = XBNAchievementProgressEntity.TABLE_NAME,
    primaryKeys = [
        "gameId",
        "achievementId"
    ],
    foreignKeys = [
        ForeignKey(
            entity = XBNAchievementDataEntity::class,
            parentColumns = ["id"],
            childColumns = ["achievementId"],
            onDelete = CASCADE,
            onUpdate = CASCADE,
            deferred = true
        ),
        ForeignKey(
            entity = XBNGameDataEntity::class,
            parentColumns = ["id"],
            childColumns = ["gameId"],
            onDelete = CASCADE,
            onUpdate = CASCADE,
            deferred = true
        )
    ]
)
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
