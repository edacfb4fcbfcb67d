/*
 * Returns the trophy sort/filter choice stored in local user settings, the same field that
 * CachePsnTrophiesSortFilterUseCase writes.
 */
package com.fenlerel.playstation_network_domain.use_case.trophy

import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.psn_domain.model.sort_filter.PSNTrophiesSortFilterData

class PSNTrophiesSortFilterUseCase(
    private val settingsRepository: SettingsRepository,
) {
    operator fun invoke(): PSNTrophiesSortFilterData {
        return settingsRepository.localUserSettings().psnTrophiesSortFilterData
    }
}
