/*
 * Gives a live, observable list of one user's ratings for one game by passing the request straight
 * to the ratings repository.
 */
package com.fenlerel.profile_domain.use_case.review

import androidx.lifecycle.LiveData
import com.fenlerel.areax_user_domain.model.ratings.UserGameRating
import com.fenlerel.areax_user_domain.repository.UserGameRatingRepository

class ObserveReviewUseCase(
    private val ratingsRepository: UserGameRatingRepository
) {

    operator fun invoke(userId: String, gameId: String): LiveData<List<UserGameRating>> {
        return ratingsRepository.reviewLive(userId, gameId)
    }

}
