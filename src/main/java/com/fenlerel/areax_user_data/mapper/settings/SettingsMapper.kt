/*
 * Builds domain user settings from either a server response or a stored entity, and uses per-user
 * defaults for any missing part.
 */
package com.fenlerel.areax_user_data.mapper.settings

import com.fenlerel.areax_user_domain.model.settings.DisplaySettings
import com.fenlerel.areax_user_domain.model.settings.ListDisplaySettings
import com.fenlerel.areax_user_domain.model.settings.NotificationSettings
import com.fenlerel.areax_user_domain.model.settings.UserSettings
import com.fenlerel.core_networking.dto.response.areax.settings.RspSettings
import com.fenlerel.core_storage.entity.settings.UserSettingsEntity

/**
 * List settings are read from inside displaySettings, so a null displaySettings gives default
 * display settings and default list settings together. Notifications fall back on their own.
 */
fun RspSettings.toSettings(
    userId: String
)
: UserSettings {
    return UserSettings(
        displaySettings = displaySettings?.toDisplaySettings() ?: DisplaySettings.default(userId),
        notificationSettings = notificationSettings?.toNotificationSettings(userId) ?: NotificationSettings.default(userId),
        listDisplaySettings = displaySettings?.listDisplaySettings?.toListDisplaySettings(userId) ?: ListDisplaySettings.default(userId),
    )
}

/**
 * displaySettings is required here and is merged with the stored profile layout settings. userId
 * is used only for the defaults.
 */
fun UserSettingsEntity.toSettings(
    userId: String
)
: UserSettings {
    return UserSettings(
        displaySettings = displaySettings.toDisplaySettings(
            layoutSettings = profileSettings
        ),
        notificationSettings = notificationSettings?.toNotificationSettings() ?: NotificationSettings.default(userId),
        listDisplaySettings = listDisplaySettings?.toListDisplaySettings() ?: ListDisplaySettings.default(userId)
    )
}
