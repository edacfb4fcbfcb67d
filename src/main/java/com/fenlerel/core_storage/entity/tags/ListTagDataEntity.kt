/*
 * Room table of list tags, each belonging to a user, with a name and a hex color string.
 */
package com.fenlerel.core_storage.entity.tags

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = ListTagDataEntity.TABLE_NAME)
data class ListTagDataEntity(
    @PrimaryKey val id: String,
    val userId: String,
    val name: String,
    val colorHex : String
) {
    companion object {
        const val TABLE_NAME = "list_tag"
    }
}
