package com.fenlerel.core_storage.entity.steam

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * steam_id is the only key and is stored as text, so one row exists per Steam id.
 */
@Entity(
    tableName = SteamUserEntity.TABLE_NAME,
    primaryKeys = ["steam_id"]
)
/**
 * Visibility and state fields keep raw Long codes; the two timestamps are Double.
 */
data class SteamUserEntity(
    @ColumnInfo(name = "steam_id") val steamId: String,
    @ColumnInfo(name = "profile_url") val profileUrl: String?,
    @ColumnInfo(name = "avatar_full_url") val avatarFullUrl: String?,
    @ColumnInfo(name = "avatar_medium_url") val avatarMediumUrl: String?,
    @ColumnInfo(name = "avatar_url") val avatarUrl: String?,
    @ColumnInfo(name = "visibility") val communityVisibilityState: Long,
    @ColumnInfo(name = "last_logoff") val lastLogoffTimestamp: Double,
    @ColumnInfo(name = "persona_name") val personaName: String,
    @ColumnInfo(name = "persona_state") val personaState: Long,
    @ColumnInfo(name = "clan_id") val primaryClanId: String,
    @ColumnInfo(name = "profile_state") val profileState: Long,
    @ColumnInfo(name = "time_created") val timeCreated: Double
) {
    companion object {
        const val TABLE_NAME = "steamuser"
    }
}
