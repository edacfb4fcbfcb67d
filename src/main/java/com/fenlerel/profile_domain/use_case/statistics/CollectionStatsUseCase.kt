/*
 * Fetches the collection statistics of the logged-in user. It reads the current user id, then asks
 * the collection statistics repository for that user's figures.
 */
package com.fenlerel.profile_domain.use_case.statistics

import com.fenlerel.areax_user_domain.model.statistics.CollectionStats
import com.fenlerel.areax_user_domain.repository.CollectionStatsRepository
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository

class CollectionStatsUseCase(
    private val repository: CollectionStatsRepository,
    private val user: LoggedInUserRepository,
) {
    suspend operator fun invoke(): CollectionStats {
        return repository.stats(user.userId())
    }
}
