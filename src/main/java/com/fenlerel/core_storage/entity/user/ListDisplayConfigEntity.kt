/*
 * Room entity holding one row of display settings for a list, as seen by a particular user, stored
 * in the listdisplayconfig table.
 */
package com.fenlerel.core_storage.entity.user

import androidx.room.Entity

/**
 * The composite key allows one row per listId and userId pair, so the same list can carry
 * different settings for each user.
 */
@Entity(tableName = ListDisplayConfigEntity.TABLE_NAME, primaryKeys = ["listId", "userId"])
data class ListDisplayConfigEntity(
    val listId: String,
    val userId: String,
    val parentId: String,
    val backgroundImageId: String,
    val backgroundLayout: Int,
    val iconImageId: String,
    val iconLayoutType: Int,
    val iconSize: Int,
    val titleColor: String,
    val titleFocus: Boolean,
    val titleLayout: Int,
    val gameCoverSize: Int
) {
    companion object {
        const val TABLE_NAME = "listdisplayconfig"
    }
}
