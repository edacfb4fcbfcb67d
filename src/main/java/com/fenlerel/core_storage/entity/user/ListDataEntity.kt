/*
 * Room table of user lists, holding name, visibility, layout, list type, ranking and like count,
 * with several settings stored as integer codes.
 */
package com.fenlerel.core_storage.entity.user

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = ListDataEntity.TABLE_NAME)
data class ListDataEntity(
    @PrimaryKey val id: String,
    val userId: String,
    val name: String,
    val gameIds: String,
    val iconType: Int,
    val isPublic: Boolean,
    val layout: Int,
    val listType: Int,
    val displayType: Int?,
    val orderType: Int?,
    val ranked : Boolean,
    val description: String?,
    val likeCounter : Int
) {
    companion object {
        const val TABLE_NAME = "listdata"
    }
}
