/*
 * Stores the award sort and filter choice in the local user settings and caches those settings.
 */
package com.fenlerel.xbox_network_domain.use_case.award

import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.xbn_domain.model.sort_filter.award.XBNAwardSortFilterData

class CacheXbnAwardsSortFilterUseCase(
    private val settingsRepository: SettingsRepository
) {
    operator fun invoke(sortFilterData: XBNAwardSortFilterData) {
        settingsRepository.localUserSettings().apply {
            xbnAwardSortFilterData = sortFilterData
            // Caches the same settings object just changed, so its other fields are written back
            // as they were.
            settingsRepository.cacheLocalUserSettings(this)
        }
    }
}
