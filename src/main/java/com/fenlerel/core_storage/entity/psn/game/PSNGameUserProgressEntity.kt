/*
 * Stores one Room row per game and user pair, holding a progress value and that user's bronze,
 * silver, gold and platinum trophy counts.
 */
package com.fenlerel.core_storage.entity.psn.game

import androidx.room.Entity

@Entity(
    tableName = PSNGameUserProgressEntity.TABLE_NAME,
    primaryKeys = ["gameId", "userId"]
)
data class PSNGameUserProgressEntity(
    val gameId: String,
    val userId: String,
    val progress: Int,
    val bronze: Int,
    val silver: Int,
    val gold: Int,
    val platinum: Int,
) {
    companion object {
        const val TABLE_NAME: String = "psngameuserprogress"
    }
}
