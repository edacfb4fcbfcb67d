/*
 * Room table of list entries, each keyed by its own id and tied to a parent list through listId,
 * which the list result uses to gather its items.
 */
package com.fenlerel.core_storage.entity.user.xbn_list

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = XBNListItemEntity.TABLE_NAME)
data class XBNListItemEntity (
    @PrimaryKey
    val id: String,
    val userId: String,
    val listId: String,
    val itemId: String,
    val name: String,
    val type: Int,
    val iconUrl: String,
    val detail: String,
    val position: Int,
    val itemType: Int,
    val gameId: String,
    val achievementId: Int
) {
    companion object {
        const val TABLE_NAME = "xbn_list_item"
    }
}
