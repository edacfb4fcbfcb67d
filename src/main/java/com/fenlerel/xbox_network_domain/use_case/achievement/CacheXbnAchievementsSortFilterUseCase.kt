/*
 * Saves the achievements sort and filter choice into the local user settings by reading, updating
 * and writing back the settings object.
 */
package com.fenlerel.xbox_network_domain.use_case.achievement

import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.xbn_domain.model.sort_filter.XBNAchievementSortFilterData

class CacheXbnAchievementsSortFilterUseCase(
    private val settingsRepository: SettingsRepository
) {
    operator fun invoke(
        sortFilterData: XBNAchievementSortFilterData
    ) {
        // Starts from the stored settings so that saving this field leaves the rest as they were.
        val settings = settingsRepository.localUserSettings()
        settings.xbnAchievementsSortFilterData = sortFilterData
        settingsRepository.cacheLocalUserSettings(settings)
    }
}
