/*
 * Returns the achievements sort and filter data from local user settings. It is separate from the
 * collection's sort-filter data.
 */
package com.fenlerel.xbox_network_domain.use_case.achievement

import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.xbn_domain.model.sort_filter.XBNAchievementSortFilterData

class XBNAchievementsSortFilterUseCase(
    private val settingsRepository: SettingsRepository
) {
    operator fun invoke(): XBNAchievementSortFilterData {
        // The settings are requested on every invocation, and nothing is held between calls.
        return settingsRepository.localUserSettings().xbnAchievementsSortFilterData
    }
}
