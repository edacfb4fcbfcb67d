/*
 * Saves sort/filter choices for the games list by reading the local user settings, replacing only
 * their sort/filter field, and caching the whole settings object again.
 */
package com.fenlerel.xbox_network_domain.use_case.game

import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.xbn_domain.model.sort_filter.XBNGameSortFilterData

class CacheXbnGamesSortFilterUseCase(
    private val settingsRepository: SettingsRepository
) {

    operator fun invoke(sortFilterData: XBNGameSortFilterData) {
        val updatedSettings = settingsRepository.localUserSettings()
        updatedSettings.xbnGamesSortFilterData = sortFilterData
        // The settings object saved here came from the read above, so its other fields go back
        // unchanged.
        settingsRepository.cacheLocalUserSettings(updatedSettings)
    }

}
