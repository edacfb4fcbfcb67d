/*
 * Groups the use cases behind a custom games list into one data class, so a single injected value
 * gives access to loading, observing, sorting, filtering, deleting and view tracking for that
 * list.
 */
package com.fenlerel.playstation_network_domain.use_case.custom

import com.fenlerel.playstation_network_domain.use_case.game.PSNGamesSortFilterJsonUseCase
import com.fenlerel.playstation_network_domain.use_case.game.SortFilterGamesUseCase

data class PSNCustomGamesListUseCases(
    val list: PSNListUseCase,
    val observeList: ObserveListUseCase,
    val games: PSNCustomGamesListGamesUseCase,
    val deleteList: DeleteCustomPsnListUseCase,
    val sortFilter: CustomPsnGamesListFilterFromJsonUseCase,
    val sortFilterGames: SortFilterGamesUseCase,
    val sortFilterJson: PSNGamesSortFilterJsonUseCase,
    val trackScreenViewed: TrackCustomPsnListViewedUseCase,
)
