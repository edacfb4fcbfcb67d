package com.fenlerel.core_storage.entity.settings

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Layout rows join on the display settings id; the nullable groups are null when no row has the
 * user id.
 */
data class UserSettingsEntity(
    @Embedded val displaySettings: DisplaySettingsDataEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "settingsId"
    ) val profileSettings: List<UserProfileLayoutSettingEntity>,
    @Relation(parentColumn = "userId", entityColumn = "userId")
    val notificationSettings: NotificationSettingsEntity?,
    @Relation(parentColumn = "userId", entityColumn = "userId", entity = ListDisplaySettingsDataEntity::class)
    val listDisplaySettings: ListDisplaySettingsEntity?
)
