/*
 * Groups seven platinum-list use cases into one value, so a caller can receive them all through a
 * single constructor parameter.
 */
package com.fenlerel.playstation_network_domain.use_case.platinum

data class PSNPlatinumsUseCases(
    val platinums: PSNPlatinumsUseCase,
    val sortFilter: PSNPlatinumsSortFilterUseCase,
    val cacheSortFilter: CachePsnPlatinumsSortFilterUseCase,
    val sortPlatinums: SortPlatinumsUseCase,
    val trackScreenViewed: TrackPlatinumsViewedUseCase,
    val layoutConfig: PlatinumsLayoutUseCase,
    val layoutConfigLive: LayoutConfigLiveUseCase,
)
