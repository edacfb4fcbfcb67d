/*
 * Room table of user progress per game, keyed by the caller-set game id so XBNGameEntity can
 * attach it; scores and achievement counts are kept as current and maximum pairs.
 */
package com.fenlerel.core_storage.entity.xbn.game

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(
    tableName = XBNGameUserDataEntity.TABLE_NAME
)
data class XBNGameUserDataEntity(
    @PrimaryKey(autoGenerate = false)
    val id: String,
    val currentAchievements: Int,
    val currentGamerScore: Int,
    val maxGamerScore: Int,
    val maxAchievements: Int,
    val dateLastPlayed: Date?,
    val progress: Int,
) {
    companion object {
        const val TABLE_NAME = "xblgameuserdata"
    }
}
