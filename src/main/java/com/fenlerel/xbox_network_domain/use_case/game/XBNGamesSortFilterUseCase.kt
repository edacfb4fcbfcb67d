/*
 * Reads the saved sort/filter data from the local user settings. This is the same field that
 * CacheXbnGamesSortFilterUseCase writes.
 */
package com.fenlerel.xbox_network_domain.use_case.game

import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.xbn_domain.model.sort_filter.XBNGameSortFilterData

class XBNGamesSortFilterUseCase(
    private val settingsRepository: SettingsRepository
) {

    operator fun invoke(): XBNGameSortFilterData {
        return settingsRepository.localUserSettings().xbnGamesSortFilterData
    }

}
