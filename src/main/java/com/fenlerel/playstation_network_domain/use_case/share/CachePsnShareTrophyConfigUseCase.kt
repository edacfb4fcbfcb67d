/*
 * Saves a share-trophy config by reading the local user settings, setting their config field, then
 * caching them.
 */
package com.fenlerel.playstation_network_domain.use_case.share

import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.psn_domain.model.share.PSNShareTrophyConfig

class CachePsnShareTrophyConfigUseCase(
    private val settingsRepository: SettingsRepository
) {
    operator fun invoke(config: PSNShareTrophyConfig) {
        settingsRepository.localUserSettings().also {
            it.psnShareTrophyConfig = config
        }.also {
            // The second also receives the same settings object the first one modified.
            settingsRepository.cacheLocalUserSettings(it)
        }
    }
}
