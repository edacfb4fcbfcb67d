/*
 * Reads the current PSN games sort/filter data from the local user settings, which is the field
 * the caching use case writes.
 */
package com.fenlerel.playstation_network_domain.use_case.game

import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.psn_domain.model.sort_filter.PSNGamesSortFilterData

class PSNGamesSortFilterUseCase(
    private val settingsRepository: SettingsRepository
) {
    operator fun invoke(): PSNGamesSortFilterData {
        return settingsRepository.localUserSettings().psnGamesSortFilterData
    }
}
