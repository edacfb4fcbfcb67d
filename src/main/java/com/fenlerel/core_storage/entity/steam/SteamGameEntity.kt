/*
 * Room row caching one Steam game per app id, with its name, optional icon and logo URLs, and
 * total and two-week playtime counters.
 */
package com.fenlerel.core_storage.entity.steam

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = SteamGameEntity.TABLE_NAME, primaryKeys = ["appId"])
data class SteamGameEntity(
    val appId: Long,
    val hasCommunityVisibleStats: Boolean,
    val iconUrl: String?,
    val logoUrl: String?,
    @ColumnInfo(name = "name") val name: String,
    val playtimeTotal: Long,
    val playtimeTwoWeeks: Long
) {
    companion object {
        const val TABLE_NAME = "steamgame"
    }
}
