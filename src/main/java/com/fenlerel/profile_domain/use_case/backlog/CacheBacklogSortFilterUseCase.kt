/*
 * Saves a backlog sort and filter choice into the local user settings.
 */
package com.fenlerel.profile_domain.use_case.backlog

import com.fenlerel.areax_user_domain.model.backlog.BacklogSortFilterData
import com.fenlerel.areax_user_domain.repository.SettingsRepository

class CacheBacklogSortFilterUseCase(
    private val settingsRepository: SettingsRepository
) {
    operator fun invoke(sortFilter: BacklogSortFilterData) {
        // Reading first keeps the other stored settings; only backlogSortFilterData is replaced
        // before the object is written back.
        val curSettings = settingsRepository.localUserSettings()
        curSettings.backlogSortFilterData = sortFilter
        settingsRepository.cacheLocalUserSettings(curSettings)
    }
}
