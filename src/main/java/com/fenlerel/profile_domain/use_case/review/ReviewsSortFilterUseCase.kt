/*
 * Returns the reviews sort and filter choice from the locally stored user settings, which is the
 * value CacheReviewsSortFilterUseCase writes.
 */
package com.fenlerel.profile_domain.use_case.review

import com.fenlerel.areax_user_domain.model.ratings.UserRatingsSortFilterData
import com.fenlerel.areax_user_domain.repository.SettingsRepository

class ReviewsSortFilterUseCase(
    private val settingsRepository: SettingsRepository
) {

    operator fun invoke(): UserRatingsSortFilterData {
        return settingsRepository.localUserSettings().reviewsSortFilterData
    }

}
