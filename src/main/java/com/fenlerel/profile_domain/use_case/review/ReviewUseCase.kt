/*
 * Gets one user's ratings for one game, with the main rating first. For a user held in an external
 * repository, it builds the list from that repository's rating items. For any other user it asks
 * the ratings repository for the cached review and passes the cacheGame flag along.
 */
package com.fenlerel.profile_domain.use_case.review

import com.fenlerel.areax_user_domain.model.ratings.UserGameRating
import com.fenlerel.areax_user_domain.repository.ExternalUserRepository
import com.fenlerel.areax_user_domain.repository.UserGameRatingRepository
import com.fenlerel.areax_user_domain.repository.UserRepository
import com.fenlerel.game_domain.model.game.GameRatingType

class ReviewUseCase(
    private val ratingsRepository: UserGameRatingRepository
) {

    suspend operator fun invoke(
        userRepository: UserRepository,
        gameId: String,
        cacheGame: Boolean
    ): Result<List<UserGameRating>> {
        return if (userRepository is ExternalUserRepository) {
            val items = userRepository.ratingGameItems().filter { it.game.id == gameId }
            // Only a main rating with a non-blank body or summary counts. A main rating with no
            // text gives a failure even when other categories are rated.
            val item = items.firstOrNull { gameItem ->
                gameItem.ratingType == GameRatingType.MAIN && (!gameItem.reviewBody.isNullOrBlank() || !gameItem.reviewSummary.isNullOrBlank())
            }
            if (item != null) {
                // Main rating first, followed by the other rated categories
                val others = items
                    .filter { gameItem -> gameItem.ratingType != GameRatingType.MAIN && gameItem.rating > 0 }
                    .toMutableList()
                // Other categories rated 0 or less are dropped. For example, a main item plus
                // other items rated 6 and 0 gives the main item, then the one rated 6.
                others.add(0, item)
                Result.success(others.map { item ->
                    UserGameRating(
                        item.id,
                        userRepository.userId(),
                        gameId,
                        item.ratingType,
                        item.rating,
                        item.createdAt,
                        item.updatedAt,
                        item.reviewTitle,
                        item.reviewBody,
                        item.reviewSummary,
                        item.likeCounter
                    )
                })
            } else {
                // The failure carries a plain Exception with no message.
                Result.failure(Exception())
            }
        } else {
            ratingsRepository.cachedReview(userRepository.userId(), gameId, cacheGame)
        }
    }

}
