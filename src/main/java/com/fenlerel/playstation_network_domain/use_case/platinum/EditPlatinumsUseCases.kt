/*
 * Bundles four platinum use cases so callers can receive them as one value.
 */
package com.fenlerel.playstation_network_domain.use_case.platinum

data class EditPlatinumsUseCases(
    val config: PlatinumsLayoutUseCase,
    val platinums: PSNPlatinumsUseCase,
    val save: SavePlatinumsLayoutUseCase,
    val trackScreenViewed: TrackEditPlatinumsViewedUseCase
)
