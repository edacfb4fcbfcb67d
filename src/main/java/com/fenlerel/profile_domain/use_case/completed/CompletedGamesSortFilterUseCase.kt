package com.fenlerel.profile_domain.use_case.completed

import com.fenlerel.areax_user_domain.model.completed.CompletedGamesSortFilterData
import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.game_domain.model.game.Platform

class CompletedGamesSortFilterUseCase(
    private val settingsRepository: SettingsRepository
) {
    operator fun invoke(platform: Platform) : CompletedGamesSortFilterData {
        // Only the all-platforms view reads the stored choice, so a saved sort or filter never
        // applies to a single-platform list.
        return if (platform == Platform.ALL) {
            settingsRepository.localUserSettings().completedSortFilterData
        } else {
            // Every platform other than ALL gets the default.
            CompletedGamesSortFilterData.default
        }
    }
}
