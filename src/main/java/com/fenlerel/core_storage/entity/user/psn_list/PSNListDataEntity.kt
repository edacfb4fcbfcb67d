/*
 * Room row describing one user-defined list: its type, name, icon, ranking and display settings.
 */
package com.fenlerel.core_storage.entity.user.psn_list

import androidx.room.Entity

@Entity(tableName = PSNListDataEntity.TABLE_NAME, primaryKeys = ["id"])
data class PSNListDataEntity(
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
        const val TABLE_NAME = "psn_list"
    }
}
