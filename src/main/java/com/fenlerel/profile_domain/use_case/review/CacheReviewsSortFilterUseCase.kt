/*
 * Saves the chosen reviews sort and filter choice into the locally stored user settings by reading
 * the settings, replacing that one field and writing them back.
 */
package com.fenlerel.profile_domain.use_case.review

import com.fenlerel.areax_user_domain.model.ratings.UserRatingsSortFilterData
import com.fenlerel.areax_user_domain.repository.SettingsRepository

class CacheReviewsSortFilterUseCase(
    private val settingsRepository: SettingsRepository,
) {

    operator fun invoke(
        sortFilter: UserRatingsSortFilterData
    ) {
        // The settings are read first so that the write-back keeps every other setting as it was.
        val settings = settingsRepository.localUserSettings()
        settings.reviewsSortFilterData = sortFilter
        settingsRepository.cacheLocalUserSettings(settings)
    }

}
