/*
 * Records an analytics event for turning push notifications on or off, then saves the logged-in
 * user's notification settings with the show-notifications flag set to the requested value.
 */
package com.fenlerel.settings_domain.use_case

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.SettingsRepository

class EnabledPushNotificationsUseCase(
    private val loggedInUserRepository: LoggedInUserRepository,
    private val settingsRepository: SettingsRepository,
    private val eventTracker: EventTracker
) {

    suspend operator fun invoke(enabled: Boolean) : Result<Any>{
        // The event is tracked before the update runs, so it is sent whether or not the save
        // succeeds.
        if (enabled) {
            eventTracker.track(AnalyticEvent.NOTIFICATIONS_ENABLED.key)
        } else {
            eventTracker.track(AnalyticEvent.NOTIFICATIONS_DISABLED.key)
        }

        val newSettings = loggedInUserRepository.settings().notificationSettings
        newSettings.showNotifications = enabled

        return settingsRepository.updateNotificationSettings(
            newSettings,
            loggedInUserRepository.userId()
        )
    }
}
