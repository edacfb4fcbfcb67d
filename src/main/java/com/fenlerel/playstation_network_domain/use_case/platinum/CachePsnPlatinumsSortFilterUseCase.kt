/*
 * Saves a platinum sort and filter choice into the local user settings through the settings
 * repository.
 */
package com.fenlerel.playstation_network_domain.use_case.platinum

import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.psn_domain.model.sort_filter.PSNPlatinumSortFilterData

class CachePsnPlatinumsSortFilterUseCase (private val settingsRepository: SettingsRepository) {
    operator fun invoke(sortFilterData: PSNPlatinumSortFilterData) {
        val settings = settingsRepository.localUserSettings()
        settings.psnPlatinumSortFilterData = sortFilterData
        // Writes the whole settings object back, so its other fields keep the values just read.
        settingsRepository.cacheLocalUserSettings(settings)
    }
}
