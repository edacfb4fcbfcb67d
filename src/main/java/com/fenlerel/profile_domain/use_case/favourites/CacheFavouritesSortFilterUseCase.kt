/*
 * Saves a chosen favourites sort and filter by reading the local user settings, replacing only
 * that field and writing the whole settings object back.
 */
package com.fenlerel.profile_domain.use_case.favourites

import com.fenlerel.areax_user_domain.model.favourite.FavouriteGamesSortFilterData
import com.fenlerel.areax_user_domain.repository.SettingsRepository

class CacheFavouritesSortFilterUseCase(
    private val settingsRepository: SettingsRepository,
) {
    operator fun invoke(sortFilter: FavouriteGamesSortFilterData) {
        val settings = settingsRepository.localUserSettings()
        settings.favouritesSortFilterData = sortFilter

        // The other settings fields are written back with the values just read.
        settingsRepository.cacheLocalUserSettings(settings)
    }
}
