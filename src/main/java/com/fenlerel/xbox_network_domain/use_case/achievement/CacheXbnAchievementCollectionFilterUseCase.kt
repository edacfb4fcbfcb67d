/*
 * Saves the achievement collection sort and filter choice into the local user settings by reading
 * the settings, changing one field and writing them back.
 */
package com.fenlerel.xbox_network_domain.use_case.achievement

import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.xbn_domain.model.sort_filter.XBNAchievementCollectionSortFilterData

class CacheXbnAchievementCollectionFilterUseCase(
    private val settingsRepository: SettingsRepository
) {
    operator fun invoke(
        sortFilterData: XBNAchievementCollectionSortFilterData
    ) {
        // Reads the current settings first so the write below carries every other setting along
        // with the one field changed here.
        val settings = settingsRepository.localUserSettings()
        settings.xbnAchievementCollectionSortFilterData = sortFilterData
        settingsRepository.cacheLocalUserSettings(settings)
    }
}
