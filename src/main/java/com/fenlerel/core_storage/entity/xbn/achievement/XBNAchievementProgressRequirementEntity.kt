/*
 * Stores one achievement progress requirement as a Room row; currentProgress may be null,
 * targetValue may not.
 */
package com.fenlerel.core_storage.entity.xbn.achievement

import androidx.room.Entity

/**
 * The composite key lets one requirement id repeat across games and achievements.
 */
@Entity(tableName = XBNAchievementProgressRequirementEntity.TABLE_NAME, primaryKeys = ["id", "gameId", "achievementId"])
data class XBNAchievementProgressRequirementEntity(
    val id: String,
    val gameId: String,
    val achievementId: Int,
    val customId: String,
    val currentProgress: Double?,
    val targetValue: Double,
    val ruleParticipationType: String,
    val operationType: String,
    val valueType: String,
) {
    companion object {
        const val TABLE_NAME = "xblachievementprogressreq"
    }
}
