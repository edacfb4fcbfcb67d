/*
 * Room table keeping one row per game, keyed by gameId, with the game's total bronze, silver, gold
 * and platinum trophy counts.
 */
package com.fenlerel.core_storage.entity.psn.game

import androidx.room.Entity

@Entity(
    tableName = PSNTrophyTotalsEntity.TABLE_NAME,
    primaryKeys = ["gameId"]
)
data class PSNTrophyTotalsEntity(
    val gameId: String,
    val bronze: Int,
    val silver: Int,
    val gold: Int,
    val platinum: Int
) {
    companion object {
        const val TABLE_NAME = "psntrophytotals"
    }
}
