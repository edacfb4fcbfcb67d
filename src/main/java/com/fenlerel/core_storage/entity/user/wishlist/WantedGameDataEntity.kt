/*
 * Stores one wishlist row per user and game in a Room table; the userId and gameId composite key
 * allows only one row per pair.
 */
package com.fenlerel.core_storage.entity.user.wishlist

import androidx.room.Entity

@Entity(tableName = WantedGameDataEntity.TABLE_NAME, primaryKeys = ["userId", "gameId"])
data class WantedGameDataEntity (
    val gameId: String,
    val userId: String,
    var platform: Int,
    var order: Int,
    val id: String
) {
    companion object {
        const val TABLE_NAME = "wantedgame"
    }
}
