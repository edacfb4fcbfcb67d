/*
 * Bundles the three profile use cases into one injectable value.
 */
package com.fenlerel.xbox_network_domain.use_case.profile

data class XBNProfileUseCases(
    val stats: XBNProfileStatsUseCase,
    val trackScreenViewed: TrackProfileViewedUseCase,
    val liveEmeraldCount: ObserveXbnEmeraldCountUseCase,
)
