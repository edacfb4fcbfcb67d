/*
 * Groups the games-screen use cases into one object, so a consumer receives them all as a single
 * dependency.
 */
package com.fenlerel.steam_network_domain.use_case.game

data class SteamGamesUseCases(
    val observeGames: ObserveSteamGamesUseCase,
    val fetchGames: FetchSteamGamesUseCase,
    val trackScreenViewed: TrackGamesViewedUseCase,
    val sortFilter: SteamGamesSortFilterUseCase,
    val sort: SortSteamGamesUseCase,
    val cacheSortFilter: CacheSteamGamesSortFilterUseCase
)
