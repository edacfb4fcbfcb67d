/*
 * Room row holding one profile section's layout code and column count for a settings record.
 */
package com.fenlerel.core_storage.entity.settings

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key permits at most one row per settings id and section type pair.
 */
@Entity(tableName = UserProfileLayoutSettingEntity.TABLE_NAME, primaryKeys = ["settingsId", "profileType"])
data class UserProfileLayoutSettingEntity(
    var settingsId: String,
    var profileType: UserProfileSectionType,
    @ColumnInfo(name = "layout") var layout: Int,
    var numberOfColumns: Int,
) {
    companion object {
        const val TABLE_NAME = "profile_layout_setting"
    }
}
