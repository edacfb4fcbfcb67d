/*
 * Room table holding one PSN game per row, keyed by id, with its name, platform, optional detail,
 * icon and last update time.
 */
package com.fenlerel.core_storage.entity.psn.game

import androidx.room.Entity

import java.util.Date

@Entity(tableName = PSNGameDataEntity.TABLE_NAME, primaryKeys = ["id"])
data class PSNGameDataEntity(
    var id: String,
    val hasTrophyGroups: Boolean,
    var detail: String?,
    var name: String,
    var platform: String,
    var iconUrl: String?,
    var lastUpdatedDateTime: Date?
) {
    companion object {
        /**
         * Table name used by the entity annotation.
         */
        const val TABLE_NAME = "psngame"
    }
}
