/*
 * Bundles the collection statistics use case into a single holder.
 */
package com.fenlerel.profile_domain.use_case.statistics

data class CollectionStatsUseCases(
    val stats: CollectionStatsUseCase,
)
