/*
 * Chooses which sort/filter settings apply to a collection view, depending on the platform being
 * shown.
 */
package com.fenlerel.profile_domain.use_case.collection

import com.fenlerel.areax_user_domain.model.collection.CollectionSortFilterData
import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.game_domain.model.game.Platform

class CollectionSortFilterUseCase(
    private val settingsRepository: SettingsRepository
) {
    operator fun invoke(platform: Platform): CollectionSortFilterData {
        // Only Platform.ALL uses the sort/filter saved in local settings; any other platform
        // always starts from CollectionSortFilterData.default.
        return when (platform) {
            Platform.ALL -> {
                settingsRepository.localUserSettings().collectionSortFilterData
            }
            else -> CollectionSortFilterData.default
        }
    }
}
