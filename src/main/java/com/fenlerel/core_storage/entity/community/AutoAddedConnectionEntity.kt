/*
 * Room row holding a user id and a service number, with one row allowed per pair of user and
 * service.
 */
package com.fenlerel.core_storage.entity.community

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = AutoAddedConnectionEntity.TABLE_NAME, primaryKeys = ["userId", "service"])
data class AutoAddedConnectionEntity(
    val userId: String,
    val service: Int
) {
    companion object {
        const val TABLE_NAME = "auto_connection"
    }
}
