/*
 * Reads the stored friends sort/filter choice from the local user settings.
 * CachePsnFriendsSortFilterUseCase is the write side of this field.
 */
package com.fenlerel.playstation_network_domain.use_case.friend

import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.psn_domain.model.sort_filter.PSNFriendsSortFilterData

class PSNFriendsSortFilterUseCase(
    private val settingsRepository: SettingsRepository
) {

    operator fun invoke(): PSNFriendsSortFilterData {
        return settingsRepository.localUserSettings().psnFriendsSortFilterData
    }

}
