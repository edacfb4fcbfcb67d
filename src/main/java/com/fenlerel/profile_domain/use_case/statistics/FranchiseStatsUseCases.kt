/*
 * Wraps the franchise statistics summary use case in a single holder.
 */
package com.fenlerel.profile_domain.use_case.statistics

data class FranchiseStatsUseCases(
    val stats: FranchiseStatsUseCase,
)
