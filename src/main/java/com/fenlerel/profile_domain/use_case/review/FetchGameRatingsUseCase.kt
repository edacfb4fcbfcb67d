/*
 * Loads a user's ratings for one game from the ratings repository and turns any failure into an
 * empty list, so callers never see an error.
 */
package com.fenlerel.profile_domain.use_case.review

import com.fenlerel.areax_user_domain.model.ratings.UserGameRating
import com.fenlerel.areax_user_domain.repository.UserGameRatingRepository

class FetchGameRatingsUseCase(
    private val ratingsRepository: UserGameRatingRepository
) {

    suspend operator fun invoke(
        userId: String,
        gameId: String,
    ): List<UserGameRating> {
        val result = ratingsRepository.fetchGameRatings(userId, gameId)
        return result.getOrDefault(listOf())
    }

}
