/*
 * Bundles five use cases for loading, sorting and laying out platinums and tracking sharing, as
 * one value.
 */
package com.fenlerel.playstation_network_domain.use_case.platinum

data class PSNPlatinumScreenshotUseCases(
    val platinums: PSNPlatinumsUseCase,
    val sortFilter: PSNPlatinumsSortFilterUseCase,
    val sortPlatinums: SortPlatinumsUseCase,
    val layoutConfig: PlatinumsLayoutUseCase,
    val trackPlatinumsShared: TrackPsnPlatinumsSharedUseCase
)
