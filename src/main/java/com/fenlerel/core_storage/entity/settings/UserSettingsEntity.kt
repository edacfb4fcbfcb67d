package com.fenlerel.core_storage.entity.settings

import androidx.room.Embedded
import androidx.room.Relation
import com.fenlerel.core_storage.entity.user.UserEntity

/**
 * Layout rows join on the user key column; nullable embedded groups become null when all their
 * columns are null.
 */
data class UserSettingsEntity(
    @Embedded val displaySettings: DisplaySettingsDataEntity,
    @Relation(
        parentColumn = UserEntity.PRIMARY_KEY_NAME,
        entityColumn = DisplaySettingsDataEntity.PRIMARY_KEY_NAME
    ) val profileSettings: List<UserProfileLayoutSettingEntity>,
    @Embedded val notificationSettings: NotificationSettingsEntity?,
    @Embedded val listDisplaySettings: ListDisplaySettingsEntity?
)
