package com.fenlerel.profile_domain.use_case.ratings

import com.fenlerel.areax_user_domain.model.ratings.UserRatingsSortFilterData
import com.fenlerel.areax_user_domain.repository.SettingsRepository

/**
 * Cache local user ratings sort and filter use case. This use case will store the user ratings
 * sort and filter options locally.
 *
 * @property settingsRepository Settings repository instance.
 */
class CacheRatingsSortFilterUseCase(
    private val settingsRepository: SettingsRepository
) {

    /**
     * Store the user ratings sort and filter options locally.
     *
     * @param sortFilter User ratings sort and filter options.
     */
    operator fun invoke(sortFilter: UserRatingsSortFilterData){

        // The whole settings object is read first so that caching it back replaces only the
        // ratings sort and filter and keeps every other stored setting.
        val settings = settingsRepository.localUserSettings()
        settings.ratingsSortFilterData = sortFilter
        settingsRepository.cacheLocalUserSettings(settings)
    }
}
