/*
 * Bundles the profile layout use cases for sections, PSN, XBN, ratings and saving.
 */
package com.fenlerel.settings_domain.use_case

data class ProfileLayoutSettingsUseCases(
    val settings: ProfileLayoutSettingsUseCase,
    val psnSettings: PSNLayoutSettingsUseCase,
    val xbnSettings: XBNLayoutSettingsUseCase,
    val ratingSettings: RatingSettingsUseCase,
    val saveSettings: SaveProfileLayoutSettingsUseCase
)
