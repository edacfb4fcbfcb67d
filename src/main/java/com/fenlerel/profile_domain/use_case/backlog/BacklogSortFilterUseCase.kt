/*
 * Reads the saved backlog sort and filter choice out of the local user settings that the settings
 * repository returns, without suspending.
 */
package com.fenlerel.profile_domain.use_case.backlog

import com.fenlerel.areax_user_domain.model.backlog.BacklogSortFilterData
import com.fenlerel.areax_user_domain.repository.SettingsRepository

class BacklogSortFilterUseCase(
    private val settingsRepository: SettingsRepository
) {
    operator fun invoke(): BacklogSortFilterData =
        settingsRepository.localUserSettings().backlogSortFilterData
}
