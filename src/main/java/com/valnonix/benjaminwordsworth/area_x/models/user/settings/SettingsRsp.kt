/*
 * Turns a settings response that Gson reads from JSON into a UserSettings for one user id. The
 * notification and display parts are each converted with that id, and the list display settings,
 * nested inside the display part, are converted too.
 */
package com.valnonix.benjaminwordsworth.area_x.models.user.settings

import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.DisplaySettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.ListDisplaySettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.NotificationSettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.UserSettings
import com.google.gson.annotations.SerializedName

data class SettingsRsp(
    @SerializedName("notificationSettings") val notificationSettings: NotificationSettingsRsp,
    @SerializedName("display_settings") val displaySettings: DisplaySettingsRsp
) {
    fun toSettings(userId:String) : UserSettings{
        val notificationSettings: NotificationSettings = notificationSettings.toSettings(userId)
        val displaySettings: DisplaySettings = displaySettings.toSettings(userId)
        // The this. prefix is needed because the local displaySettings on the line above shadows
        // the property. Null list settings become a default ListDisplaySettings().
        val listDisplaySettings = this.displaySettings.listDisplaySettings?.toSettings(userId) ?: ListDisplaySettings()
        return UserSettings(displaySettings,notificationSettings,listDisplaySettings)
    }
}
