/*
 * Room table row that pairs a settings id with its owning userId; child layout configs refer back
 * to this id.
 */
package com.fenlerel.core_storage.entity.settings

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = ListDisplaySettingsDataEntity.TABLE_NAME)
data class ListDisplaySettingsDataEntity(
    @PrimaryKey
    val id: String,

    var userId: String
) {
    companion object {
        const val TABLE_NAME = "listdisplaysettings"
    }
}
