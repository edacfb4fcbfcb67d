package com.fenlerel.core_storage.entity.user.favourite

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * order is the only mutable field; the primary key is id, not gameId.
 */
@Entity(tableName = FavouriteGameDataEntity.TABLE_NAME)
data class FavouriteGameDataEntity(
    val gameId: String,
    val userId: String,
    val platform: Int,
    var order: Int,
    @PrimaryKey val id: String,
) {
    companion object {
        const val TABLE_NAME = "favouriteGame"
    }
}
