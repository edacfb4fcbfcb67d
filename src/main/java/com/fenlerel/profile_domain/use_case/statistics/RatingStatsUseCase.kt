/*
 * Fetches the rating statistics of the logged-in user. The current user id is looked up on each
 * call and passed to the rating statistics repository.
 */
package com.fenlerel.profile_domain.use_case.statistics

import com.fenlerel.areax_user_domain.model.statistics.RatingStats
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.RatingStatsRepository

class RatingStatsUseCase(
    private val ratingStatsRepository: RatingStatsRepository,
    private val loggedInUserRepository: LoggedInUserRepository,
) {
    suspend operator fun invoke(): RatingStats {
        return ratingStatsRepository.stats(loggedInUserRepository.userId())
    }
}
