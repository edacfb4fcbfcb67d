/*
 * Room table storing, per id, a user's notification on/off switch and their wishlist intervals,
 * all kept in a single String column.
 */
package com.fenlerel.core_storage.entity.settings

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = NotificationSettingsEntity.TABLE_NAME)
data class NotificationSettingsEntity(
    @PrimaryKey
    val id: String,

    var showNotifications: Boolean,

    var userId: String,

    var wishlistIntervalsCsv: String
) {

    companion object {
        const val TABLE_NAME = "notificationsettings"
    }
}
