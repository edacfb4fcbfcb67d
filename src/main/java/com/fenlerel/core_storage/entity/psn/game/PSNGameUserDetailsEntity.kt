/*
 * Stores one row of a user's per-game details, keyed by game id, including play timestamps, play
 * count and play duration as text.
 */
package com.fenlerel.core_storage.entity.psn.game

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Room can store the nullable Date fields only if a type converter is registered for them.
 */
@Entity(tableName = PSNGameUserDetailsEntity.TABLE_NAME)
data class PSNGameUserDetailsEntity(
    @PrimaryKey val gameId: String,
    val titleId: String,
    val name: String,
    val localizedName: String,
    val imageUrl: String,
    val localizedImageUrl: String,
    val firstPlayedAt: Date?,
    val lastPlayedAt: Date?,
    val playCount: Int,
    val playDuration: String,
    val category: String
) {
    companion object {
        const val TABLE_NAME = "psngameuserdetails"
    }
}
