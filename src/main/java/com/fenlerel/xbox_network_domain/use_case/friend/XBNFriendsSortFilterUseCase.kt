/*
 * Reads the friends sort and filter choice from the local user settings, the same field that
 * CacheXbnFriendsSortFilterUseCase writes.
 */
package com.fenlerel.xbox_network_domain.use_case.friend

import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.xbn_domain.model.sort_filter.XBNFriendSortFilterData

class XBNFriendsSortFilterUseCase(
    private val settingsRepository: SettingsRepository
) {
    operator fun invoke(): XBNFriendSortFilterData {
        return settingsRepository.localUserSettings().xbnFriendsSortFilterData
    }
}
