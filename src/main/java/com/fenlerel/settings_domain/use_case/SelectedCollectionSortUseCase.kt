/*
 * Reads the collection sort type straight from the locally cached user settings, with no remote
 * call or fallback.
 */
package com.fenlerel.settings_domain.use_case

import com.fenlerel.areax_user_domain.model.collection.CollectionSortType
import com.fenlerel.areax_user_domain.repository.SettingsRepository

class SelectedCollectionSortUseCase(
    private val settingsRepository: SettingsRepository
) {
    operator fun invoke(): CollectionSortType {
        return settingsRepository.localUserSettings().collectionSortType
    }
}
