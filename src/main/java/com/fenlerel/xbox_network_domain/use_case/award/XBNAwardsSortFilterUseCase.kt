/*
 * Reads the current award sort and filter choice from the local user settings, the same field the
 * cache use case writes.
 */
package com.fenlerel.xbox_network_domain.use_case.award

import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.xbn_domain.model.sort_filter.award.XBNAwardSortFilterData

data class XBNAwardsSortFilterUseCase(
    private val settingsRepository: SettingsRepository
) {
    operator fun invoke(): XBNAwardSortFilterData = settingsRepository.localUserSettings().xbnAwardSortFilterData
}
