/*
 * Reads the local user settings, replaces their PSN games sort/filter data with the given value,
 * and writes that same settings object back through the repository.
 */
package com.fenlerel.playstation_network_domain.use_case.game

import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.psn_domain.model.sort_filter.PSNGamesSortFilterData

class CachePsnGamesSortFilterUseCase(
    private val settingsRepository: SettingsRepository
) {
    operator fun invoke(sortFilterData: PSNGamesSortFilterData) {
        settingsRepository.localUserSettings().apply {
            this.psnGamesSortFilterData = sortFilterData
            settingsRepository.cacheLocalUserSettings(this)
        }
    }
}
