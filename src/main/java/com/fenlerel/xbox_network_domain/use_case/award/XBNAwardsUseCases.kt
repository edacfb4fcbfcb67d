/*
 * Groups the ten award-related use cases into one value so a consumer needs a single dependency;
 * it only holds references and runs no logic of its own.
 */
package com.fenlerel.xbox_network_domain.use_case.award

data class XBNAwardsUseCases(
    val awards: XBNAwardsUseCase,
    val sortFilter: XBNAwardsSortFilterUseCase,
    val cacheSortFilter: CacheXbnAwardsSortFilterUseCase,
    val sortGames: SortFilterGamesAwardsUseCase,
    val sortAwards: SortFilterAwardsUseCase,
    val sortFilterJson: XBNAwardsSortFilterJsonUseCase,
    val fetchEmeralds: FetchEmeraldsUseCase,
    val trackScreenViewed: TrackXbnAwardsUseCase,
    val displayWalkthrough: DisplayAwardsWalkthroughOnLaunchUseCase,
    val saveWalkthroughSeen: SaveUserHasSeenAwardsWalkthroughUseCase
)
