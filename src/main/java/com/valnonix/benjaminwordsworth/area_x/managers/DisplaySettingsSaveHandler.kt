/*
 * Stores received display settings in the logged-in user's settings repository, and skips the
 * insert for null settings or a false saveResponse.
 */
package com.valnonix.benjaminwordsworth.area_x.managers

import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.DisplaySettings

internal class DisplaySettingsSaveHandler(private val saveResponse: Boolean) : (DisplaySettings?) -> Unit {
    override fun invoke(settings: DisplaySettings?) {
        if(settings != null && saveResponse) {
            LoggedInUser.settingsRepo.insert(settings)
        }
    }
}
