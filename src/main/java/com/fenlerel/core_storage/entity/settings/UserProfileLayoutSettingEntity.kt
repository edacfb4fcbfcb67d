package com.fenlerel.core_storage.entity.settings

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * settings_id is the primary key, so one settings id can hold only one layout row.
 */
@Entity(tableName = UserProfileLayoutSettingEntity.TABLE_NAME)
data class UserProfileLayoutSettingEntity(
    @PrimaryKey @ColumnInfo(name = "settings_id") var settingsId: String,
    @ColumnInfo(name = "profile_type") var profileType: UserProfileSectionType,
    @ColumnInfo(name = "layout") var layout: Int,
    @ColumnInfo(name = "number_columns") var numberOfColumns: Int,
) {
    companion object {
        const val TABLE_NAME = "profile_layout_setting"
    }
}
