/*
 * Returns one user's reviews from the ratings repository's cached reviews and passes the
 * cacheGames flag through. The list comes back directly and is not wrapped in a Result.
 */
package com.fenlerel.profile_domain.use_case.review

import com.fenlerel.areax_user_domain.model.ratings.UserGameReview
import com.fenlerel.areax_user_domain.repository.UserGameRatingRepository

class ReviewsUseCase(
    private val repository: UserGameRatingRepository
) {

    suspend operator fun invoke(userId: String, cacheGames: Boolean): List<UserGameReview> {
        return repository.cachedReviews(userId, cacheGames)
    }

}
