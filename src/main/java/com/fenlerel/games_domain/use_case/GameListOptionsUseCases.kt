/*
 * Bundles the game list options screen's use cases into one value, so a caller takes a single
 * dependency; it holds no logic, and each property is invoked on its own.
 */
package com.fenlerel.games_domain.use_case

data class GameListOptionsUseCases(
    val platformSelections: ListOptionsSelectionsUseCase,
    val customListSelections: CustomListSelectionIconsUseCase,
    val gotySelection: GotySelectedYearUseCase,
    val selectedPlatforms: SelectedPlatformsUseCase,
    val saveSelections: SaveUpdatedSelectionsUseCase,
    val saveCollection: SaveCollectionSelectionsUseCase,
    val saveCompletedGames: SaveCompletedGameSelectionsUseCase,
    val trackScreenViewed: TrackGameListOptionsViewedUseCase,
    val trackGameAddedToList: TrackGameAddedToListUseCase
)
