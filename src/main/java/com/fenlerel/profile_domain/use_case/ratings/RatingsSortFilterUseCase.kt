package com.fenlerel.profile_domain.use_case.ratings

import com.fenlerel.areax_user_domain.model.ratings.UserRatingsSortFilterData
import com.fenlerel.areax_user_domain.repository.SettingsRepository

/**
 * Local user's ratings sort and filter options.
 *
 * @property settingsRepository Settings repository instance.
 */
class RatingsSortFilterUseCase(
    private val settingsRepository: SettingsRepository
) {

    /**
     * Fetch the user ratings sort and filter options stored locally.
     *
     * @return User ratings sort and filter options.
     */
    operator fun invoke(): UserRatingsSortFilterData{

        // No copy is kept here, so options saved through CacheRatingsSortFilterUseCase are
        // returned on the next call.
        return settingsRepository.localUserSettings().ratingsSortFilterData
    }
}
