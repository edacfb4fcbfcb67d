/*
 * Marks the hidden-trophies prompt as seen by setting its flag on local user settings and caching
 * the whole settings object again.
 */
package com.fenlerel.playstation_network_domain.use_case.trophy

import com.fenlerel.areax_user_domain.repository.SettingsRepository

class SetUseHasSeenHiddenTrophiesPromptUseCase(
    private val settingsRepository: SettingsRepository,
) {
    operator fun invoke() {
        val settings = settingsRepository.localUserSettings()
        settings.seenHiddenTrophiesPrompt = true
        settingsRepository.cacheLocalUserSettings(settings)
    }
}
