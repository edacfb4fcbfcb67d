/*
 * Returns per-company statistics for the logged-in user as name–value pairs, with the data source
 * chosen by the requested breakdown type. The user id is read first. The exhaustive `when` then
 * maps each of the six types to exactly one repository call. The four collection and completed
 * types go to the collection statistics repository, and the two average rating types go to the
 * rating statistics repository.
 */
package com.fenlerel.profile_domain.use_case.statistics

import com.fenlerel.areax_user_domain.repository.CollectionStatsRepository
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.RatingStatsRepository
import com.fenlerel.profile_domain.model.statistics.GamesByCompanyType

class CompanyStatsUseCase(
    private val collectionStatsRepository: CollectionStatsRepository,
    private val ratingStatsRepository: RatingStatsRepository,
    private val loggedInUserRepository: LoggedInUserRepository
) {
    suspend operator fun invoke(type: GamesByCompanyType): List<Pair<String, Int>> {
        val user = loggedInUserRepository.userId()
        return when (type) {
            GamesByCompanyType.DEVELOPER_COLLECTION -> {
                collectionStatsRepository.developerCollectionStats(user)
            }

            GamesByCompanyType.PUBLISHER_COLLECTION -> {
                collectionStatsRepository.publisherCollectionStats(user)
            }

            GamesByCompanyType.DEVELOPER_COMPLETED -> {
                collectionStatsRepository.developerCompletedStats(user)
            }

            GamesByCompanyType.PUBLISHER_COMPLETED -> {
                collectionStatsRepository.publisherCompletedStats(user)
            }

            // Averages come back in the same Int-valued pair shape as the counts, so callers
            // handle every type the same way.
            GamesByCompanyType.DEVELOPER_AVERAGE_RATING -> {
                ratingStatsRepository.developerAverages(user)
            }

            GamesByCompanyType.PUBLISHER_AVERAGE_RATING -> {
                ratingStatsRepository.publisherAverages(user)
            }
        }
    }
}
