package com.fenlerel.core_storage.entity.steam

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * app_id alone is the primary key and there is no user column, so each app is stored once for all
 * users.
 */
@Entity(
    tableName = SteamGameEntity.TABLE_NAME,
    primaryKeys = ["app_id"]
)
data class SteamGameEntity(
    @ColumnInfo(name = "app_id") val appId: Long,
    @ColumnInfo(name = "has_stats") val hasCommunityVisibleStats: Boolean,
    @ColumnInfo(name = "icon_url") val iconUrl: String?,
    @ColumnInfo(name = "logo_url") val logoUrl: String?,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "playtime_total") val playtimeTotal: Long,
    @ColumnInfo(name = "playtime_two_weeks") val playtimeTwoWeeks: Long
) {
    companion object {
        const val TABLE_NAME = "steamgame"
    }
}
