/*
 * Bundles the completion-stats and screen-view tracking use cases for award details into one
 * holder.
 */
package com.fenlerel.xbox_network_domain.use_case.award

data class XBNAwardDetailsUseCases(
    val completionStats: XbnAwardDetailsCompletionStatsUseCase,
    val trackScreenViewed: TrackXbnAwardDetailsUseCase
)
