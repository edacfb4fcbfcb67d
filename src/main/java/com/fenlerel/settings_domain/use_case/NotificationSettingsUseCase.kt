/*
 * Reads the notification settings from the logged-in user's settings on each call and returns them
 * unchanged.
 */
package com.fenlerel.settings_domain.use_case

import com.fenlerel.areax_user_domain.model.settings.NotificationSettings
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository

class NotificationSettingsUseCase(
    private val loggedInUserRepository: LoggedInUserRepository
) {

    operator fun invoke() : NotificationSettings {
        return loggedInUserRepository.settings().notificationSettings
    }
}
