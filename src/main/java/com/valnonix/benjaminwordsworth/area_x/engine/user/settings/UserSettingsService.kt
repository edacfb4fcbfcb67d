/*
 * Wraps the user settings network tasks in callback methods that return local settings models.
 * Each method short-circuits with null for an empty userId. Otherwise it runs its task on the
 * shared dispatcher and maps a successful response through toSettings(userId). Any failure is also
 * reported as null, so callers cannot tell an empty id from a network error.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.settings

import com.valnonix.benjaminwordsworth.area_x.models.user.settings.DisplaySettingsRsp
import com.valnonix.benjaminwordsworth.area_x.models.user.settings.ListDisplaySettingsRsp
import com.valnonix.benjaminwordsworth.area_x.models.user.settings.NotificationSettingsRsp
import com.valnonix.benjaminwordsworth.area_x.models.user.settings.SettingsRsp
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.operations.settings.SettingsFetchTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.settings.UpdateDisplaySettingsTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.settings.UpdateNotificationSettingsTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.settings.UpdateUserListDisplaySettingsTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.DisplaySettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.ListDisplaySettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.NotificationSettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.UserSettings

class UserSettingsService(val dispatcher: NetworkDispatcher) {

    fun fetch(userId: String, handler: (UserSettings?) -> Unit) {
        // An empty id never reaches the network, and the handler is called synchronously with
        // null.
        if (userId.isEmpty()) {
            handler(null)
        } else {
            SettingsFetchTask(userId).execute(dispatcher) {
                // getOrThrow cannot throw here because the exception was just checked to be null.
                if (it.exceptionOrNull() == null) {
                    handler(it.getOrThrow().toSettings(userId))
                } else {
                    handler(null)
                }
            }
        }
    }

    fun updateDisplaySettings(userId: String, settings: DisplaySettings, handler: (DisplaySettings?) -> Unit) {
        if (userId.isEmpty()) {
            handler(null)
        } else {
            UpdateDisplaySettingsTask(userId, settings).execute(dispatcher) {
                if (it.exceptionOrNull() == null) {
                    // The handler receives the settings as mapped from the server's response, not
                    // the object that was passed in.
                    handler(it.getOrThrow().toSettings(userId))
                } else {
                    handler(null)
                }
            }
        }
    }

    fun updateNotificationSettings(userId: String, settings: NotificationSettings, handler: (NotificationSettings?) -> Unit) {
        if (userId.isEmpty()) {
            handler(null)
        } else {
            // Sends the whole NotificationSettings object, and the reply is converted back with
            // the same userId.
            UpdateNotificationSettingsTask(userId, settings).execute(dispatcher) {
                if (it.exceptionOrNull() == null) {
                    handler(it.getOrThrow().toSettings(userId))
                } else {
                    handler(null)
                }
            }
        }
    }

    fun updateListDisplaySettings(userId: String, settings: ListDisplaySettings, key: String, value: String, handler: (ListDisplaySettings?) -> Unit) {
        if (userId.isEmpty()) {
            handler(null)
        } else {
            // Only the id of settings.data is sent, along with the single key/value pair, so each
            // call changes one field and the rest of settings is not sent.
            UpdateUserListDisplaySettingsTask(userId, settings.data.id, key, value).execute(dispatcher) {
                if (it.exceptionOrNull() == null) {
                    // Gives the server's view of the list settings after the change, or null on
                    // failure.
                    handler(it.getOrThrow().toSettings(userId))
                } else {
                    handler(null)
                }
            }
        }
    }
}
