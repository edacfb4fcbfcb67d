/*
 * Returns the XBN language stored in the locally cached user settings, the value
 * `SaveXbnSettingsUseCase` writes.
 */
package com.fenlerel.settings_domain.use_case

import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.core_domain.domain.model.Language

class XBNLanguageUseCase(
    private val settingsRepository: SettingsRepository
) {
    operator fun invoke(): Language {
        return settingsRepository.localUserSettings().xbnLanguage
    }
}
