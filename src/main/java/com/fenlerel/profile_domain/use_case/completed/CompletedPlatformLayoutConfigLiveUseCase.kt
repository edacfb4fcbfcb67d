/*
 * Provides a live, possibly null, list display setting for a platform's completed-games layout. It
 * reads the settings repository under that platform's completed layout key.
 */
package com.fenlerel.profile_domain.use_case.completed

import androidx.lifecycle.LiveData
import com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig
import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.game_domain.model.game.Platform

class CompletedPlatformLayoutConfigLiveUseCase(
    private val settingsRepository: SettingsRepository
) {
    operator fun invoke(platform: Platform): LiveData<ListDisplayConfig?> {
        return settingsRepository.displayConfigLive(platform.completedLayoutKey)
    }
}
