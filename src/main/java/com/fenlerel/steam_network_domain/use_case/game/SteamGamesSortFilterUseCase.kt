/*
 * Reads the current games sort/filter from local user settings, which
 * CacheSteamGamesSortFilterUseCase writes.
 */
package com.fenlerel.steam_network_domain.use_case.game

import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.steam_domain.model.sort_filter.SteamGamesSortFilterData

class SteamGamesSortFilterUseCase(private val settingsRepository: SettingsRepository) {

    operator fun invoke(): SteamGamesSortFilterData =
        settingsRepository.localUserSettings().steamGamesSortFilterData
}
