/*
 * Carries a user's notification and display settings as read by Gson from JSON, each defaulting to
 * a fresh instance when constructed without it. It turns them into the storage-layer settings
 * model tied to a given user id.
 */
package com.valnonix.benjaminwordsworth.area_x.models.user

import com.valnonix.benjaminwordsworth.area_x.models.user.settings.UserDisplaySettings
import com.valnonix.benjaminwordsworth.area_x.models.user.settings.UserNotificationSettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.ListDisplaySettings
import com.google.gson.annotations.SerializedName

data class UserSettings(
    @SerializedName("notificationSettings")
    var notificationSettings: UserNotificationSettings = UserNotificationSettings(),

    @SerializedName("display_settings")
    var displaySettings: UserDisplaySettings = UserDisplaySettings()
) {
    /**
     * Each nested settings object converts itself with the same userId, so the storage records all
     * share one owner.
     */
    fun toSettings(userId: String): com.valnonix.benjaminwordsworth.area_x.storage.models.settings.UserSettings {
        val notifications = notificationSettings.toSettings(userId)
        val display = displaySettings.toSettings(userId)

        // Written fully qualified because the storage type's simple name clashes with this class;
        // list display settings have no JSON source here, so a default ListDisplaySettings is
        // always supplied.
        return com.valnonix.benjaminwordsworth.area_x.storage.models.settings.UserSettings(
            displaySettings = display,
            notificationSettings = notifications,
            listDisplaySettings = ListDisplaySettings()
        )
    }
}
