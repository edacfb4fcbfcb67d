/*
 * Stores one user's customizations for one game as a Room row: image flags plus a name.
 */
package com.fenlerel.core_storage.entity.user.game

import androidx.room.Entity

/**
 * The composite key allows one row per game and user pair.
 */
@Entity(tableName = UserGameCustomDataEntity.TABLE_NAME, primaryKeys = ["gameId", "userId"])
data class UserGameCustomDataEntity (
    val gameId: String,
    val userId: String,
    var cover: Boolean,
    var artwork: Boolean,
    val landscapeArtwork: Boolean,
    val logo: Boolean,
    val reviewArtwork: Boolean,
    val name: String
) {
    companion object {
        const val TABLE_NAME = "user_game_custom_data"
    }
}
