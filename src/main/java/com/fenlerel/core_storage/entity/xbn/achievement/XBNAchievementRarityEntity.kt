/*
 * Room table holding per-achievement rarity, earned percentage, gamerscore and a mutable unlocked
 * flag.
 */
package com.fenlerel.core_storage.entity.xbn.achievement

import androidx.room.Entity

/**
 * Keyed by game and achievement; customId links other achievement tables.
 */
@Entity(tableName = XBNAchievementRarityEntity.TABLE_NAME, primaryKeys = ["gameId", "achievementId"])
data class XBNAchievementRarityEntity(
    val gameId: String,
    val achievementId: Int,
    val customId: String,
    val rarity: String,
    val percentageGamersEarned: Double,
    var unlocked: Boolean,
    val gamerscore: Int,
) {
    companion object {
        const val TABLE_NAME = "xblachievementrarity"
    }
}
