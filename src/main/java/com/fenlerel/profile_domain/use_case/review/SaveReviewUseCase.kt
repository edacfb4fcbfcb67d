/*
 * Writes a review tagline and body onto one of the logged-in user's ratings, then saves that
 * rating.
 */
package com.fenlerel.profile_domain.use_case.review

import com.fenlerel.areax_user_domain.model.ratings.UserGameRating
import com.fenlerel.areax_user_domain.model.user.User
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserGameRatingRepository

class SaveReviewUseCase(
    private val user: LoggedInUserRepository,
    private val ratingsRepository: UserGameRatingRepository
) {
    suspend operator fun invoke(ratingId: String, tagline: String, review: String): Result<Any>  {
        val user = user.user()
        val rating = user?.ratings?.find { it.id == ratingId }

        // A missing user, a missing ratings list or no matching id all yield a bare failure, and
        // nothing is saved.
        return if (rating == null) {
            Result.failure(Exception())
        }else {
            // The fields are set on the rating object found in the user's own list.
            rating.reviewTitle = tagline
            rating.reviewBody = review

            ratingsRepository.saveRating(rating, this.user.user()?.id ?: "")
        }
    }
}
