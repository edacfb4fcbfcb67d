package com.fenlerel.core_storage.entity.settings

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Profile settings are matched by settingsId against this row's userId, not against a separate
 * settings id.
 */
data class DisplaySettingsEntity(
    @Embedded
    var data: DisplaySettingsDataEntity,

    @Relation(
        parentColumn = "userId",
        entityColumn = "settingsId"
    )
    var profileSettings: List<UserProfileLayoutSettingEntity>,
)
