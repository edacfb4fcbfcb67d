/*
 * Reports whether the hidden-trophies prompt has been seen, reading the flag from local user
 * settings on each call.
 */
package com.fenlerel.playstation_network_domain.use_case.trophy

import com.fenlerel.areax_user_domain.repository.SettingsRepository

class HasUserSeenHiddenTrophiesPromptUseCase(
    private val settingsRepository: SettingsRepository,
) {
    operator fun invoke(): Boolean {
        return settingsRepository.localUserSettings().seenHiddenTrophiesPrompt
    }
}
