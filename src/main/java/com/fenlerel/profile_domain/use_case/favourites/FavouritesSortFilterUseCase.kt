/*
 * Reads the stored favourites sort and filter choice from the local user settings;
 * CacheFavouritesSortFilterUseCase writes this same field.
 */
package com.fenlerel.profile_domain.use_case.favourites

import com.fenlerel.areax_user_domain.model.favourite.FavouriteGamesSortFilterData
import com.fenlerel.areax_user_domain.repository.SettingsRepository

class FavouritesSortFilterUseCase(
    private val settingsRepository: SettingsRepository,
) {
    operator fun invoke(): FavouriteGamesSortFilterData {
        val settings = settingsRepository.localUserSettings()

        return settings.favouritesSortFilterData
    }
}
