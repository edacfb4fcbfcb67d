/*
 * Bundles the use cases for listing, changing and saving GOTY selections, plus list-add tracking.
 */
package com.fenlerel.games_domain.use_case

data class GotySelectionUseCases(
    val selections: GotySelectionsUseCase,
    val selectionMade: GotySelectionMadeUseCase,
    val saveSelections: SaveGotySelectionsUseCase,
    val trackGameAddedToList: TrackGameAddedToListUseCase,
)
