package com.fenlerel.core_storage.entity.settings

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Profile settings are matched by settingsId against this row's id.
 */
data class DisplaySettingsEntity(
    @Embedded
    var data: DisplaySettingsDataEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "settingsId"
    )
    var profileSettings: List<UserProfileLayoutSettingEntity>,
)
