/*
 * Groups the search screen's use cases so callers inject one value.
 */
package com.fenlerel.games_domain.use_case

data class GameSearchUseCases(
    val search: GameSearchUseCase,
    val addGamesToList: AddGamesToListUseCase,
    val trackScreenViewed: TrackGameSearchViewedUseCase,
)
