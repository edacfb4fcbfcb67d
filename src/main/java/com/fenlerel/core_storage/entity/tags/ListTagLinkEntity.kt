/*
 * Room table that links a tag to an item, recording the owning user, the item's parent id and an
 * integer item type.
 */
package com.fenlerel.core_storage.entity.tags

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = ListTagLinkEntity.TABLE_NAME)
data class ListTagLinkEntity(
    @PrimaryKey val id: String,
    val userId: String,
    val tagId: String,
    val itemId: String,
    val itemParentId: String,
    val itemType: Int
) {
    companion object {
        const val TABLE_NAME = "list_tag_link"
    }
}
