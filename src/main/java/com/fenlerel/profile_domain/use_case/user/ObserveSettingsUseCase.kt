/*
 * Exposes the logged-in user's settings as nullable LiveData, passed through unchanged from the
 * logged-in user repository for observers.
 */
package com.fenlerel.profile_domain.use_case.user

import androidx.lifecycle.LiveData
import com.fenlerel.areax_user_domain.model.settings.UserSettings
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository

class ObserveSettingsUseCase(
    private val loggedInUserRepository: LoggedInUserRepository
) {
    operator fun invoke(
    ): LiveData<UserSettings?> {
        return loggedInUserRepository.observableSettings()
    }
}
