/*
 * Room entity holding earned state, earned date, earned rate and optional progress values for one
 * trophy, keyed by a string id that PSNTrophyDataEntity matches against the trophy table's id.
 */
package com.fenlerel.core_storage.entity.psn.trophy

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = PSNGameUserTrophyEntity.TABLE_NAME)
data class PSNGameUserTrophyEntity(
    @PrimaryKey
    val id: String,
    val trophyId: Int,
    val gameId: String,
    val hidden: Boolean,
    val earnedRate: Double,
    val trophyType: String,
    val trophyEarned: Boolean,
    val dateEarned: Date?,
    val progressRawValue: Double?,
    val progressPercentage: Double?,
    val progressedAt: Date?,
    val hasProgressStats: Boolean,
) {
    companion object {
        const val TABLE_NAME = "psngameusertrophy"
    }
}
