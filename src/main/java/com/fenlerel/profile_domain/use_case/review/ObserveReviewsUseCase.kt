/*
 * Exposes a live, observable list of all of one user's reviews, taken directly from the ratings
 * repository with no changes.
 */
package com.fenlerel.profile_domain.use_case.review

import androidx.lifecycle.LiveData
import com.fenlerel.areax_user_domain.model.ratings.UserGameReview
import com.fenlerel.areax_user_domain.repository.UserGameRatingRepository

class ObserveReviewsUseCase(
    private val ratingRepository: UserGameRatingRepository
) {

    operator fun invoke(userId: String): LiveData<List<UserGameReview>> {
        return ratingRepository.reviewsLive(userId)
    }

}
