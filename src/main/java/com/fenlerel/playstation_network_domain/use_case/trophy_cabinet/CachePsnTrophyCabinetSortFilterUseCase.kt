/*
 * Persists the trophy cabinet's sort and filter choice by reading the local user settings,
 * replacing that one field and writing the settings object back.
 */
package com.fenlerel.playstation_network_domain.use_case.trophy_cabinet

import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.psn_domain.model.sort_filter.PSNTrophyCabinetSortFilterData

class CachePsnTrophyCabinetSortFilterUseCase(
    private val settingsRepository: SettingsRepository
) {

    operator fun invoke(sortFilterData: PSNTrophyCabinetSortFilterData) {
        val settings = settingsRepository.localUserSettings()
        settings.psnTrophyCabinetSortFilterData = sortFilterData
        // The object written back is the one just read, so every other setting keeps its value.
        settingsRepository.cacheLocalUserSettings(settings)
    }
}
