/*
 * Groups the seven PSN games use cases into one data class, so a caller can take them as a single
 * dependency.
 */
package com.fenlerel.playstation_network_domain.use_case.game

data class PSNGameUseCases(
    val games: ObservePsnGamesUseCase,
    val fetch: FetchPsnGamesUseCase,
    val sortFilter: PSNGamesSortFilterUseCase,
    val cacheSortFilter: CachePsnGamesSortFilterUseCase,
    val sortFilterGames: SortFilterGamesUseCase,
    val trackScreenViewed: TrackGamesViewedUseCase,
    val sortFilterJson: PSNGamesSortFilterJsonUseCase
)
