/*
 * Records an analytics event, then adds a wishlist notification interval to the logged-in user's
 * notification settings and saves them through the settings repository.
 */
package com.fenlerel.settings_domain.use_case

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.SettingsRepository

class AddNotificationIntervalUseCase(
    private val loggedInUserRepository: LoggedInUserRepository,
    private val settingsRepository: SettingsRepository,
    private val eventTracker: EventTracker
) {

    suspend operator fun invoke(interval: Double): Result<Any> {
        // The event is tracked before the duplicate check, so it is recorded even when the
        // interval already exists.
        eventTracker.track(AnalyticEvent.WISHLIST_NOTIFICATION_ADDED.key)

        val settings = loggedInUserRepository.settings().notificationSettings
        val intervals = settings.wishlistIntervals.toMutableList()
        // An interval already in the list returns success with an empty string, and no save call
        // is made.
        if (intervals.contains(interval)) return Result.success("")
        intervals.add(interval)
        // The grown list is written back onto the settings object obtained above, and that same
        // object is sent to updateNotificationSettings.
        settings.wishlistIntervals = intervals

        return settingsRepository.updateNotificationSettings(
            settings,
            loggedInUserRepository.userId()
        )
    }
}
