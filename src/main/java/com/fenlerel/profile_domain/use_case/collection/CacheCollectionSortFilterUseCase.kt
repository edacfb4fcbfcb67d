/*
 * Persists a collection sort/filter choice inside the locally cached user settings.
 */
package com.fenlerel.profile_domain.use_case.collection

import com.fenlerel.areax_user_domain.model.collection.CollectionSortFilterData
import com.fenlerel.areax_user_domain.repository.SettingsRepository

class CacheCollectionSortFilterUseCase(private val settingsRepository: SettingsRepository) {
    operator fun invoke(sortFilter: CollectionSortFilterData) {
        // Read-modify-write: every other settings field is kept, and only the sort/filter field is
        // replaced before the object is cached again.
        val settings = settingsRepository.localUserSettings()
        settings.collectionSortFilterData = sortFilter
        settingsRepository.cacheLocalUserSettings(settings)
    }
}
