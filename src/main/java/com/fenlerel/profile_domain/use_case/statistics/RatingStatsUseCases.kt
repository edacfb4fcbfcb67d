/*
 * Wraps the rating statistics use case in a single holder.
 */
package com.fenlerel.profile_domain.use_case.statistics

data class RatingStatsUseCases(
    val stats: RatingStatsUseCase,
)
