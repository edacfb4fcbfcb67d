/*
 * Room entity that stores a game's details as one row keyed by id. List-valued data such as
 * developers, genres, platforms and game modes is flattened into comma-separated strings rather
 * than related tables.
 */
package com.fenlerel.core_storage.entity.game

import androidx.room.Entity

/**
 * CSV fields must be split and joined by whoever reads or writes them; the nullable id lists,
 * steamId and franchiseId may be absent.
 */
@Entity(tableName = GameDataEntity.TABLE_NAME, primaryKeys = ["id"])
data class GameDataEntity(
    val id: String,

    // Core game fields
    val name: String,
    val developersCsv: String, // Comma-separated developers
    val publishersCsv: String, // Comma-separated publishers
    val genresCsv: String,
    val platformsCsv: String, // Comma-separated platforms
    val esrb: Int,
    val pegi: Int,
    val originalReleaseDate: String,
    val isDlc: Boolean,
    val vrPlatformsCsv: String,
    val wantedCounter: Int,
    val isOnlyVr: Boolean,
    val userRating: Double,
    val description: String,
    val categoryId: Int,
    val steamId: String?,
    val gameModesCsv: String,
    val seriesId: String,
    val coverUpdatedAt: Double,
    val developerIdsCsv: String?,
    val publisherIdsCsv: String?,
    val franchiseId: String?,
) {
    companion object {
        const val TABLE_NAME = "gamedata"
    }
}
