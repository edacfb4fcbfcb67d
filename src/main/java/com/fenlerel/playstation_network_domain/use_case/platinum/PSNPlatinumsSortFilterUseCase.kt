/*
 * Reads the saved platinum sort and filter choice from the local user settings, the value that
 * CachePsnPlatinumsSortFilterUseCase writes.
 */
package com.fenlerel.playstation_network_domain.use_case.platinum

import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.psn_domain.model.sort_filter.PSNPlatinumSortFilterData

class PSNPlatinumsSortFilterUseCase (private val settingsRepository: SettingsRepository) {
    operator fun invoke(): PSNPlatinumSortFilterData {
        val settings = settingsRepository.localUserSettings()
        return settings.psnPlatinumSortFilterData
    }
}
