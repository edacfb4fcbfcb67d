/*
 * Bundles the rating settings read and save use cases together.
 */
package com.fenlerel.settings_domain.use_case

data class RatingsSettingsUseCases(
    val settings: RatingSettingsUseCase,
    val save: SaveRatingSettingsUseCase
)
