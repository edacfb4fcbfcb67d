/*
 * Fetches the franchise statistics summary for the logged-in user by reading the current user id
 * and passing it straight to the franchise statistics repository.
 */
package com.fenlerel.profile_domain.use_case.statistics

import com.fenlerel.areax_user_domain.model.statistics.FranchiseStats
import com.fenlerel.areax_user_domain.repository.FranchiseStatsRepository
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository

class FranchiseStatsUseCase(
    private val franchiseStatsRepository: FranchiseStatsRepository,
    private val loggedInUserRepository: LoggedInUserRepository,
) {
    suspend operator fun invoke(): FranchiseStats {
        return franchiseStatsRepository.stats(loggedInUserRepository.userId())
    }
}
