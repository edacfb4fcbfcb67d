/*
 * Bundles what the awards share flow uses: cached emeralds, the stored sort and filter choice,
 * game sorting, and share success and failure tracking.
 */
package com.fenlerel.xbox_network_domain.use_case.award

data class XBNAwardShareUseCases(
    val emeralds: XBNCachedEmeraldsUseCase,
    val sortFilter: XBNAwardsSortFilterUseCase,
    val sortGames: SortFilterGamesAwardsUseCase,
    val track: TrackXbnAwardsSharedUseCase,
    val trackFailed: TrackXbnAwardsFailedToShareUseCase
)
