/*
 * Room row for one list item with its user, list, display fields and position.
 */
package com.fenlerel.core_storage.entity.user.psn_list

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only id is the primary key, so inserts collide on id alone.
 */
@Entity(tableName = PSNListItemEntity.TABLE_NAME)
data class PSNListItemEntity(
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
    val trophyId: Int
){
    companion object {
        const val TABLE_NAME = "psn_list_item"
    }
}
