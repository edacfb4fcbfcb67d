/*
 * Fetches a per-franchise list of the logged-in user's statistics, each franchise paired with an
 * integer value, for the requested statistic type. After reading the user id, the exhaustive
 * `when` sends each of the four types to its own franchise statistics repository call. The
 * repository decides the order and content, and the sorting use case later ranks the entries in
 * the order received.
 */
package com.fenlerel.profile_domain.use_case.statistics

import com.fenlerel.areax_user_domain.repository.FranchiseStatsRepository
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.game_domain.model.franchise.Franchise
import com.fenlerel.profile_domain.model.statistics.FranchiseStatsType

data class FranchiseListStatsUseCase(
    private val franchiseStatsRepository: FranchiseStatsRepository,
    private val loggedInUserRepository: LoggedInUserRepository,
) {
    suspend operator fun invoke(type: FranchiseStatsType): List<Pair<Franchise, Int>> {
        val user = loggedInUserRepository.userId()
        return when (type) {
            FranchiseStatsType.TOTAL_GAMES -> {
                franchiseStatsRepository.gamesPerFranchise(user)
            }

            FranchiseStatsType.RATINGS -> {
                franchiseStatsRepository.highestRatedFranchises(user)
            }

            FranchiseStatsType.COMPLETED -> {
                franchiseStatsRepository.completedGamesPerFranchise(user)
            }

            FranchiseStatsType.GOTY -> {
                franchiseStatsRepository.gotysPerFranchise(user)
            }
        }
    }
}
