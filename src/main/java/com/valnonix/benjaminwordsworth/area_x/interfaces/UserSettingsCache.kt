/*
 * Stores user settings, signalling completion through an optional no-argument callback.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces

import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.UserSettings

interface UserSettingsCache {

    fun insert(settings: UserSettings, handler: () -> Unit = {})

}
