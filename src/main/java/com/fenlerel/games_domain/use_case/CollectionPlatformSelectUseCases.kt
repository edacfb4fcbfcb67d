package com.fenlerel.games_domain.use_case

/**
 * Groups the use cases needed for the collection-by-platform selection flow.
 *
 * @property selections Loads the current [CollectionSelectionItem] list for a game,
 *   pre-checking platforms the user has already collected.
 * @property platformSelected Handles the user selecting a platform.
 * @property dateSelected Sets the date on the [CollectionSelectionItem] for a
 *   given platform and marks it as checked.
 */
data class CollectionPlatformSelectUseCases(
    val selections: CollectedGamesSelectionsUseCase,
    val platformSelected: CollectionPlatformSelectedUseCase,
    val dateSelected: CollectionPlatformDateSelectedUseCase,
)
