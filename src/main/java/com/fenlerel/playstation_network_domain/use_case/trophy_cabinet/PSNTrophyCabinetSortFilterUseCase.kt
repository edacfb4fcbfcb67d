/*
 * Reads the trophy cabinet's sort and filter choices from the locally stored user settings.
 */
package com.fenlerel.playstation_network_domain.use_case.trophy_cabinet

import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.psn_domain.model.sort_filter.PSNTrophyCabinetSortFilterData

class PSNTrophyCabinetSortFilterUseCase(
    private val settingsRepository: SettingsRepository,
) {
    /**
     * Re-reads the local settings on every call, so nothing is cached in this class.
     */
    operator fun invoke(): PSNTrophyCabinetSortFilterData = settingsRepository.localUserSettings().psnTrophyCabinetSortFilterData
}
