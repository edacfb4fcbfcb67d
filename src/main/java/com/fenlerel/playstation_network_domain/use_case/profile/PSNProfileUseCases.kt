/*
 * Groups the profile stats and view-tracking use cases into one injectable object.
 */
package com.fenlerel.playstation_network_domain.use_case.profile

data class PSNProfileUseCases(
    val stats: PSNProfileStatsUseCase,
    val trackScreenViewed: TrackProfileViewedUseCase
)
