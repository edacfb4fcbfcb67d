/*
 * Room row caching one Steam user profile keyed by its steam id string, holding persona name,
 * optional avatar and profile URLs, visibility and state codes, and logoff and creation times
 * stored as doubles.
 */
package com.fenlerel.core_storage.entity.steam

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = SteamUserEntity.TABLE_NAME, primaryKeys = ["steamId"])
data class SteamUserEntity(
    val steamId: String,
    val profileUrl: String?,
    val avatarFullUrl: String?,
    val avatarMediumUrl: String?,
    val avatarUrl: String?,
    val communityVisibilityState: Long,
    val lastLogoffTimestamp: Double,
    val personaName: String,
    val personaState: Long,
    val primaryClanId: String,
    val profileState: Long,
    val timeCreated: Double
) {
    companion object {
        const val TABLE_NAME = "steamuser"
    }
}
