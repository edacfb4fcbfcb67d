/*
 * Stores a new sort and filter choice by reading the local user settings, replacing only the
 * completed-games sort filter, and saving the whole object back.
 */
package com.fenlerel.profile_domain.use_case.completed

import com.fenlerel.areax_user_domain.model.completed.CompletedGamesSortFilterData
import com.fenlerel.areax_user_domain.repository.SettingsRepository

class CacheCompletedGamesSortFilterUseCase (
    private val settingsRepository: SettingsRepository
) {
    operator fun invoke(sortFilter: CompletedGamesSortFilterData) {
        val settings = settingsRepository.localUserSettings()
        settings.completedSortFilterData = sortFilter
        // The full object read above is written back, so its other settings are kept as they were.
        settingsRepository.cacheLocalUserSettings(settings)
    }
}
