/*
 * Saves a trophy sort/filter choice. It reads the local user settings, replaces their sort/filter
 * field and caches the whole settings object back.
 */
package com.fenlerel.playstation_network_domain.use_case.trophy

import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.psn_domain.model.sort_filter.PSNTrophiesSortFilterData

class CachePsnTrophiesSortFilterUseCase(
    private val settingsRepository: SettingsRepository,
) {
    operator fun invoke(sortFilterData: PSNTrophiesSortFilterData) {
        val settings = settingsRepository.localUserSettings()
        settings.psnTrophiesSortFilterData = sortFilterData
        // The change is persisted only through this write-back.
        settingsRepository.cacheLocalUserSettings(settings)
    }
}
