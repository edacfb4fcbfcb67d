/*
 * Bundles reading notification settings, adding and removing intervals, and toggling push
 * notifications into one value.
 */
package com.fenlerel.settings_domain.use_case

data class NotificationSettingsUseCases(
    val settings: NotificationSettingsUseCase,
    val addInterval: AddNotificationIntervalUseCase,
    val removeInterval: RemoveNotificationIntervalUseCase,
    val enablePushNotifications: EnabledPushNotificationsUseCase
)
