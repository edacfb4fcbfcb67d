/*
 * Groups the use cases for a custom games list into one value so they can be passed around
 * together; as a data class, it gets equals, hashCode and copy from its properties.
 */
package com.fenlerel.xbox_network_domain.use_case.custom

import com.fenlerel.xbox_network_domain.use_case.game.SortFilterGamesUseCase
import com.fenlerel.xbox_network_domain.use_case.game.XBNGamesSortFilterJsonUseCase

data class XBNCustomGamesListUseCases(
    val list: XBNListUseCase,
    val observeList: ObserveListUseCase,
    val games: XBNCustomGamesListGamesUseCase,
    val deleteList: DeleteCustomXbnListUseCase,
    val sortFilter: CustomXbnGamesListFilterFromJsonUseCase,
    val sortFilterGames: SortFilterGamesUseCase,
    val sortFilterJson: XBNGamesSortFilterJsonUseCase,
    val trackScreenViewed: TrackCustomXbnListViewedUseCases
)
