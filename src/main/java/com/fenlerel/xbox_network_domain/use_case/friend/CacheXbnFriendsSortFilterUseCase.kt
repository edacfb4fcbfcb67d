/*
 * Saves a new friends sort and filter choice into the local user settings, which
 * XBNFriendsSortFilterUseCase reads back.
 */
package com.fenlerel.xbox_network_domain.use_case.friend

import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.xbn_domain.model.sort_filter.XBNFriendSortFilterData

class CacheXbnFriendsSortFilterUseCase(
    private val settingsRepository: SettingsRepository
) {
    operator fun invoke(sortFilterData: XBNFriendSortFilterData) {
        val localUserSettings = settingsRepository.localUserSettings()
        localUserSettings.xbnFriendsSortFilterData = sortFilterData
        // Writes back the whole settings object that was just read, so only the sort-filter field
        // changes.
        settingsRepository.cacheLocalUserSettings(localUserSettings)
    }
}
