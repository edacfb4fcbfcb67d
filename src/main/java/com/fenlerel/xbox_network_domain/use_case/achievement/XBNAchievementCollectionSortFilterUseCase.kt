/*
 * Returns the achievement-collection sort and filter data stored in the local user's settings.
 */
package com.fenlerel.xbox_network_domain.use_case.achievement

import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.xbn_domain.model.sort_filter.XBNAchievementCollectionSortFilterData

class XBNAchievementCollectionSortFilterUseCase(
    private val settingsRepository: SettingsRepository
) {
    operator fun invoke(): XBNAchievementCollectionSortFilterData {
        // The settings are read again on each call, and this class keeps no state of its own.
        return settingsRepository.localUserSettings().xbnAchievementCollectionSortFilterData
    }
}
