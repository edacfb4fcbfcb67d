/*
 * Groups the custom-list picker use cases: building selections, saving them and tracking game
 * additions.
 */
package com.fenlerel.games_domain.use_case

data class CustomListSelectUseCases(
    val selections: CustomListSelectionsUseCase,
    val saveSelections: SaveCustomListSelectionsUseCase,
    val trackGameAddedToList: TrackGameAddedToListUseCase
)
