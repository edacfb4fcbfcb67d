/*
 * Bundles the trophy cabinet's four use cases into one value so they can be passed around
 * together.
 */
package com.fenlerel.playstation_network_domain.use_case.trophy_cabinet

data class PSNTrophyCabinetUseCases(
    val sortFilter: PSNTrophyCabinetSortFilterUseCase,
    val cacheSortFilter: CachePsnTrophyCabinetSortFilterUseCase,
    val trackScreenViewed: TrackTrophyCabinetViewedUseCase,
    val sortFilterJson: PSNTrophyCabinetSortFilterJsonUseCase
)
