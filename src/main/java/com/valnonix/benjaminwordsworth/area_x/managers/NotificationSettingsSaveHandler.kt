/*
 * Writes received notification settings to the logged-in user's settings repository, but only when
 * they are non-null and saveResponse is true.
 */
package com.valnonix.benjaminwordsworth.area_x.managers

import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.NotificationSettings

internal class NotificationSettingsSaveHandler(private val saveResponse: Boolean) : (NotificationSettings?) -> Unit {
    override fun invoke(settings: NotificationSettings?) {
        if(settings != null && saveResponse) {
            LoggedInUser.settingsRepo.insert(settings)
        }
    }
}
