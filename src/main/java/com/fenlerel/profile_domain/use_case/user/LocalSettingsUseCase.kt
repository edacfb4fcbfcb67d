/*
 * Returns the locally held user settings straight from the settings repository, without
 * suspending.
 */
package com.fenlerel.profile_domain.use_case.user

import com.fenlerel.areax_user_domain.model.settings.LocalUserSettings
import com.fenlerel.areax_user_domain.repository.SettingsRepository

class LocalSettingsUseCase(
    private val settingsRepository: SettingsRepository
) {
    operator fun invoke(): LocalUserSettings {
        return settingsRepository.localUserSettings()
    }
}
