/*
 * Room entity that links a named franchise to a game, with one row for each pairing.
 */
package com.fenlerel.core_storage.entity.franchise

import androidx.room.Entity

/**
 * The composite key lets the same franchise id repeat across different games, but only once for
 * each gameId.
 */
@Entity(tableName = FranchiseEntity.TABLE_NAME, primaryKeys = ["id", "gameId"])
data class FranchiseEntity(
    // Core franchise fields
    val id: String,
    val name: String,

    // Relation field
    val gameId: String
) {
    companion object {
        const val TABLE_NAME = "franchise"
    }
}
