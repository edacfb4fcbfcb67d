/*
 * Groups the completed-games platform use cases: building the items, toggling a platform and
 * setting its date.
 */
package com.fenlerel.games_domain.use_case

data class CompletedGamesPlatformSelectUseCases(
    val selections: CompletedGamesSelectionsUseCase,
    val platformSelected: CompletedGamesPlatformSelectedUseCase,
    val dateSelected: CompletedGamesPlatformDateSelectedUseCase
)
