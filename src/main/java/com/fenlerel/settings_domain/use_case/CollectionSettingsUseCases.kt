/*
 * Groups the four use cases that read and save collection sort and platform-visibility settings.
 */
package com.fenlerel.settings_domain.use_case

data class CollectionSettingsUseCases(
    val sortType: SelectedCollectionSortUseCase,
    val platforms: CollectionOrderUseCase,
    val hiddenPlatforms: HiddenCollectionPlatformsUseCase,
    val save: SaveCollectionSettingsUseCase
)
