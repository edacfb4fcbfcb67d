/*
 * Groups the four use cases that read and save completed-games sort and platform-visibility
 * settings.
 */
package com.fenlerel.settings_domain.use_case

data class CompletedSettingsUseCases(
    val sortType: SelectedCompletedSortUseCase,
    val platforms: CompletedOrderUseCase,
    val hiddenPlatforms: HiddenCompletedPlatformsUseCase,
    val save: SaveCompletedSettingsUseCase
)
