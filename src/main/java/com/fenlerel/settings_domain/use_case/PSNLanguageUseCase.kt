/*
 * Returns the PSN language from the local user settings in the settings repository, not from the
 * logged-in user repository.
 */
package com.fenlerel.settings_domain.use_case

import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.core_domain.domain.model.Language

class PSNLanguageUseCase(
    private val settingsRepository: SettingsRepository
) {

    operator fun invoke() : Language {
        return settingsRepository.localUserSettings().psnLanguage
    }

}
