/*
 * Builds the rows of a notification settings screen and edits notification settings through the
 * user coordinator. The settings list pairs each row type with its payload. reloadData rebuilds it
 * at construction and after every change, so after each of these calls it matches the stored
 * settings. Wishlist intervals are signed offsets in seconds, kept as a CSV. intervalTimeData
 * splits one into days, an hour and a before flag, which displayString and
 * wishlistNotificationMessage then turn into text.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.settings

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.settings.NotificationSettingType
import com.valnonix.benjaminwordsworth.area_x.extensions.toCSV
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel
import kotlin.math.abs
import kotlin.math.floor

class NotificationSettingsViewModel: BaseViewModel(LoggedInUserCoordinator()) {

    enum class ViewType(val value: Int) {
        HEADER(0),
        HEADER_LARGE(1),
        NOTIFICATION(2),
        CHECKBOX(3),
        ADD_NOTIFICATION(4);

        companion object {
            /**
             * Linear scan over the constants; any value with no match falls back to HEADER.
             */
            fun type(value: Int): ViewType {
                for (type in values()) {
                    if (type.value == value) {
                        return type
                    }
                }
                return HEADER
            }
        }

    }

    /**
     * The payload depends on the type: a String for headers, a NotificationSettingType for
     * checkboxes, a Double for intervals and an empty String for the add row.
     */
    var settings = arrayListOf<Pair<ViewType, Any>>()

    init {
        reloadData()
    }

    fun reloadData() {
        // Cleared first so that repeated calls rebuild the rows rather than append to them.
        settings.clear()

        // PUSH Notifications
        settings.add(Pair(ViewType.HEADER, AppContext.instance.getString(R.string.notification_settings_push_notifications)))
        NotificationSettingType.values().forEach {
            settings.add(Pair(ViewType.CHECKBOX, it))
        }

        // Wishlist Notifications
        settings.add(Pair(ViewType.HEADER_LARGE, AppContext.instance.getString(R.string.notification_settings_wishlist_notifications)))
        userCoordinator.settings.notificationSettings.wishlistIntervals.forEach {
            settings.add(Pair(ViewType.NOTIFICATION, it.toDouble()))
        }

        // Add notification type
        settings.add(Pair(ViewType.ADD_NOTIFICATION, ""))
    }

    // State for getting setting

    fun isSettingSelected(setting: NotificationSettingType): Boolean {
        val notificationSettings = userCoordinator.settings.notificationSettings
        // Because this when is an expression, it must cover every constant, so a new
        // NotificationSettingType needs a branch here.
        return when (setting) {
            NotificationSettingType.SHOW_NOTIFICATIONS -> notificationSettings.showNotifications
        }
    }

    // Actions

    fun settingSelected(setting: NotificationSettingType, selected: Boolean) {
        val notificationSettings = userCoordinator.settings.notificationSettings

        when (setting) {
            NotificationSettingType.SHOW_NOTIFICATIONS -> {
                notificationSettings.showNotifications = selected
                if (selected) {
                    Analytics.logEvent(AnalyticType.NOTIFICATIONS_ENABLED)
                } else {
                    Analytics.logEvent(AnalyticType.NOTIFICATIONS_DISABLED)
                }
            }
        }
        // Saved before reloadData so that the rebuilt rows read the new values.
        userCoordinator.updateSettings(notificationSettings)
        reloadData()
    }

    fun addNotification(interval: Double) {
        val notificationSettings = userCoordinator.settings.notificationSettings

        val existingNotifications = notificationSettings.wishlistIntervals
        val newNotifications = existingNotifications.toMutableList()
        // Duplicates are kept; for example, adding 3600 to [-86400, 3600] gives [-86400, 3600,
        // 3600] after sorting.
        newNotifications.add(interval)
        if (newNotifications.size > 1) {
            newNotifications.sortBy { it.toDouble() }
        }

        notificationSettings.wishlistIntervalsCsv = ArrayList(newNotifications).toCSV()
        userCoordinator.updateSettings(notificationSettings)
        reloadData()

        Analytics.logEvent(AnalyticType.WISHLIST_NOTIFICATION_ADDED)
    }

    fun deleteNotification(interval: Double) {
        val notificationSettings = userCoordinator.settings.notificationSettings

        val existingNotifications = notificationSettings.wishlistIntervals
        val newNotifications = arrayListOf<Double>()
        // Removes every entry equal to interval; for example, deleting -86400 from [-86400, 3600,
        // -86400] leaves [3600].
        existingNotifications.forEach {
            if (it.toDouble() != interval) newNotifications.add(it)
        }

        // The sorted copy is not stored; the filtered list keeps its existing order
        if (newNotifications.size > 1) ArrayList(newNotifications).sortBy { it.toDouble() }
        notificationSettings.wishlistIntervalsCsv = ArrayList(newNotifications).toCSV()

        userCoordinator.updateSettings(notificationSettings)
        reloadData()
    }


    // Helper functions

    fun displayString(interval: Double): String {
        val timeData = intervalTimeData(interval)
        var text = "${timeData.time}:00"
        // For example, 3600 gives days 0 and time 1, so the text is "1:00" plus the same-day
        // string; 90000 gives "1:00  1 day" plus the after string.
        return if (timeData.days == 0) {
            text += "  " + AppContext.instance.getString(R.string.notification_settings_same_day)
            text
        } else {
            if (timeData.days == 1) {
                text += "  1 day"
            } else {
                text += "  ${timeData.days} days"
            }

            if (timeData.before) {
                text += " " + AppContext.instance.getString(R.string.notification_settings_interval_before)
            } else {
                text += " " + AppContext.instance.getString(R.string.notification_settings_interval_after)
            }
            text
        }
    }

    fun intervalTimeData(interval: Double): TimeIntervalData {
        // For negative input, the day count is the floor of the absolute days plus one, and the
        // hour counts back from 24. For example, -90000 gives floor(90000/86400) = 1, so days
        // becomes 2, and hoursLeft 1 gives time 23. A positive 90000 gives days 1 and time 1.
        // toInt truncates any fractional hours.
        val isNegative = interval < 0.0
        val absInterval = abs(interval)
        val days = floor(absInterval / 86400.0)
        val hoursLeft = (absInterval - 86400.0 * days) / 3600

        return if (isNegative) {
            TimeIntervalData((days + 1).toInt(), (24 - hoursLeft).toInt(), isNegative)
        } else {
            TimeIntervalData(days.toInt(), hoursLeft.toInt(), isNegative)
        }
    }

    fun wishlistNotificationMessage(game: Game, timeInterval: Double): String {
        val timeData = intervalTimeData(timeInterval)
        // before is true only for negative intervals, and those always give at least 1 day, so the
        // tomorrow text covers exactly a day count of 1.
        return if (timeData.before) {
            if (timeData.days > 1) {
                val string = AppContext.instance.getString(R.string.notification_wishlist_days)
                String.format(string, game.name, timeData.days)
            } else {
                val string = AppContext.instance.getString(R.string.notification_wishlist_tomorrow)
                String.format(string, game.name)
            }
        } else {
            val string = AppContext.instance.getString(R.string.notification_wishlist_out)
            return String.format(string, game.name)
        }
    }
}
