/*
 * Holds the notification options: one show-notifications switch with code 0, whose title is read
 * from string resources on each call.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.settings

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

enum class NotificationSettingType(val value: Int) {
    SHOW_NOTIFICATIONS(0);

    fun getTitle(): String {
        return when(this) {
            SHOW_NOTIFICATIONS -> AppContext.instance.getString(R.string.notification_settings_show_notifications)
        }
    }
}
