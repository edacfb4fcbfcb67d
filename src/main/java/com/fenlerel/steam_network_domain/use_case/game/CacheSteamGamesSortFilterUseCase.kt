/*
 * Saves a chosen sort/filter for the games list by writing it into the locally stored user
 * settings.
 */
package com.fenlerel.steam_network_domain.use_case.game

import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.steam_domain.model.sort_filter.SteamGamesSortFilterData

class CacheSteamGamesSortFilterUseCase(private val settingsRepository: SettingsRepository) {

    operator fun invoke(sortFilterData: SteamGamesSortFilterData) {
        val settings = settingsRepository.localUserSettings()
        // Only this field is replaced, and the other settings that were just read are written back
        // unchanged.
        settings.steamGamesSortFilterData = sortFilterData
        settingsRepository.cacheLocalUserSettings(settings)
    }
}
