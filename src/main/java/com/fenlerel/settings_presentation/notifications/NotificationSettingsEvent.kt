/*
 * Actions the notification settings screen can raise, as one sealed set of event types.
 */
package com.fenlerel.settings_presentation.notifications

sealed class NotificationSettingsEvent {
    data class OnPushNotificationsEnabled(val enabled: Boolean): NotificationSettingsEvent()
    /**
     * Holds the time index and date index in the same order onIntervalSelected supplies them.
     */
    data class OnAddInterval(val timeIndex: Int, val dateIndex: Int): NotificationSettingsEvent()
    data class OnRemoveInterval(val interval: Double): NotificationSettingsEvent()
    data object OnDismissAlert : NotificationSettingsEvent()
}
