/*
 * Room table of lists owned by a user and keyed by a string id; each row holds list metadata and
 * an optional filter kept as JSON text.
 */
package com.fenlerel.core_storage.entity.user.xbn_list

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = XBNListDataEntity.TABLE_NAME)
data class XBNListDataEntity (
    @PrimaryKey
    val id: String,
    val userId: String,
    val type: Int,
    val name: String,
    val description: String,
    val icon: Int,
    val ranked: Boolean,
    val displayType: Int,
    val filterJsonStr: String?
) {
    companion object {
        const val TABLE_NAME = "xbn_list"
    }
}
