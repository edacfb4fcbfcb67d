/*
 * Room row placing a game among a user's favourites on one platform, keyed by game, user and
 * platform together, with a mutable order value.
 */
package com.fenlerel.core_storage.entity.user.favourite

import androidx.room.Entity

@Entity(tableName = FavouriteGameDataEntity.TABLE_NAME, primaryKeys = ["gameId", "userId", "platform"])
data class FavouriteGameDataEntity(
    val gameId: String,
    val userId: String,
    val platform: Int,
    var order: Int,
    val id: String,
) {
    companion object {
        const val TABLE_NAME = "favouriteGame"
    }
}
