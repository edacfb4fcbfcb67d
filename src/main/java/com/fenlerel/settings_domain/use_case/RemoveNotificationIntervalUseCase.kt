/*
 * Removes one wishlist interval from the logged-in user's notification settings and sends the
 * changed settings to the settings repository under the user's id.
 */
package com.fenlerel.settings_domain.use_case

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.SettingsRepository

class RemoveNotificationIntervalUseCase(
    private val loggedInUserRepository: LoggedInUserRepository,
    private val settingsRepository: SettingsRepository
) {

    suspend operator fun invoke(interval: Double): Result<Any> {
        val displaySettings = loggedInUserRepository.settings().notificationSettings
        val intervals = displaySettings.wishlistIntervals.toMutableList()
        // If the interval is absent, this returns success without any repository call; Double
        // values must match exactly, so 1.0 will not remove 0.9999.
        if (!intervals.contains(interval)) return Result.success("")

        displaySettings.wishlistIntervals = intervals.filter { it != interval }
        return settingsRepository.updateNotificationSettings(
            displaySettings,
            loggedInUserRepository.userId()
        )
    }
}
