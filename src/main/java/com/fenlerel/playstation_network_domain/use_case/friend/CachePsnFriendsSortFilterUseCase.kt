/*
 * Saves a new friends sort/filter choice by reading the local user settings, setting their friends
 * sort-filter field, and writing the whole settings object back through the repository.
 */
package com.fenlerel.playstation_network_domain.use_case.friend

import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.psn_domain.model.sort_filter.PSNFriendsSortFilterData

class CachePsnFriendsSortFilterUseCase(
    private val settingsRepository: SettingsRepository
) {

    operator fun invoke(sortFilterData: PSNFriendsSortFilterData) {
        val settings = settingsRepository.localUserSettings()

        settings.psnFriendsSortFilterData = sortFilterData

        // This call is what passes the change back to the repository; the assignment above only
        // edits the settings object.
        settingsRepository.cacheLocalUserSettings(settings)
    }

}
