/*
 * Room row in the likes table, with one row allowed per pair of item id and type.
 */
package com.fenlerel.core_storage.entity.community

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = LikeEntity.TABLE_NAME, primaryKeys = ["itemId", "type"])
data class LikeEntity(
    val itemId: String,
    val type: Int
) {
    companion object {
        const val TABLE_NAME = "likes"
    }
}
