/*
 * Builds a list of a user's written reviews. It uses the rating items already held by the given
 * user repository when there are any, and otherwise fetches them by user id. A successful fetch is
 * cached back into that repository so later calls reuse it, and a failed fetch is passed on as a
 * failure. Both paths turn items into reviews the same way.
 */
package com.fenlerel.profile_domain.use_case.review

import com.fenlerel.areax_user_domain.model.ratings.UserGameRatingItem
import com.fenlerel.areax_user_domain.model.ratings.UserGameReview
import com.fenlerel.areax_user_domain.repository.ExternalUserRepository
import com.fenlerel.areax_user_domain.repository.UserGameRatingRepository

class FetchReviewsUseCase(
    private val repository: UserGameRatingRepository
) {

    suspend operator fun invoke(userRepository: ExternalUserRepository): Result<List<UserGameReview>> {
        // An empty held list counts as not loaded, so a user with no ratings causes a fetch on
        // every call.
        return if (userRepository.ratingGameItems().isNotEmpty()) {
            Result.success(ratingsToReviews(userRepository.ratingGameItems()))
        } else {
            val result = repository.fetchRatingItems(userRepository.userId())
            result.fold(
                onSuccess = {
                    userRepository.cacheRatings(it)
                    Result.success(ratingsToReviews(it))
                },
                onFailure = {
                    Result.failure(it)
                }
            )
        }
    }

    private fun ratingsToReviews(
        items: List<UserGameRatingItem>
    ): List<UserGameReview> {
        // Keeps only items with a non-blank body or summary. The review text is the body, or the
        // summary when the body is blank: body "  " with summary "Fun" gives "Fun". A missing
        // title becomes an empty string.
        return items
            .filter { !it.reviewBody.isNullOrBlank() || !it.reviewSummary.isNullOrBlank() }
            .map { item ->
                UserGameReview(
                    item.game,
                    item.reviewTitle ?: "",
                    if (item.reviewBody.isNullOrBlank()) item.reviewSummary ?: "" else item.reviewBody ?: "",
                    item.rating,
                    item.createdAt
                )
            }
    }
}
