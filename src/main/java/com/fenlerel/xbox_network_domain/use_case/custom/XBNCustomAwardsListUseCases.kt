/*
 * Groups eight use cases into one data class so the custom awards list screen receives them as a
 * single value, sharing the list, deletion and tracking types with the friends bundle.
 */
package com.fenlerel.xbox_network_domain.use_case.custom

import com.fenlerel.xbox_network_domain.use_case.award.SortFilterGamesAwardsUseCase
import com.fenlerel.xbox_network_domain.use_case.award.XBNAwardsSortFilterJsonUseCase

data class XBNCustomAwardsListUseCases(
    val list: XBNListUseCase,
    val observeList: ObserveListUseCase,
    val games: XBNCustomAwardsListGamesUseCase,
    val deleteList: DeleteCustomXbnListUseCase,
    val sortFilter: CustomXbnAwardsListFilterFromJsonUseCase,
    val sortAwards: SortFilterGamesAwardsUseCase,
    val sortFilterJson: XBNAwardsSortFilterJsonUseCase,
    val trackScreenViewed: TrackCustomXbnListViewedUseCases
)
