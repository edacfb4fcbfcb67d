/*
 * Bundles six trophy use cases into one injectable value: cached and fetched trophies, sorting,
 * sort/filter read and write, and view tracking.
 */
package com.fenlerel.playstation_network_domain.use_case.trophy

data class PSNTrophyUseCases(
    val cachedTrophies: CachedPsnTrophiesUseCase,
    val fetchTrophies: FetchPsnTrophiesUseCase,
    val sortTrophies: SortTrophiesUseCase,
    val sortFilter: PSNTrophiesSortFilterUseCase,
    val cacheSortFilter: CachePsnTrophiesSortFilterUseCase,
    val trackScreenViewed: TrackGameTrophiesViewedUseCase,
)
