/*
 * Saves a chosen PSN language to the locally cached user settings, writing only when it differs
 * from the stored one.
 */
package com.fenlerel.settings_domain.use_case

import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.core_domain.domain.model.Language

class ChangePsnLanguageUseCase(
    private val settingsRepository: SettingsRepository
) {
    operator fun invoke(language: Language) {
        val settings = settingsRepository.localUserSettings()
        if (settings.psnLanguage != language) {
            // Mutates the fetched settings object in place before caching it.
            settings.psnLanguage = language
            settingsRepository.cacheLocalUserSettings(settings)
        }
    }
}
