/*
 * Groups the seven game use cases into one value, so a consumer can take them all as one
 * constructor argument.
 */
package com.fenlerel.xbox_network_domain.use_case.game

data class XBNGameUseCases(
    val observeGames: ObserveXbnGamesUseCase,
    val fetchGames: FetchXbnGamesUseCase,
    val sortFilter: XBNGamesSortFilterUseCase,
    val cacheSortFilter: CacheXbnGamesSortFilterUseCase,
    val sortGames: SortFilterGamesUseCase,
    val trackScreenViewed: TrackGamesViewedUseCase,
    val sortFilterJson: XBNGamesSortFilterJsonUseCase
)
