/*
 * Removes the text of a user's review of a game but keeps the rating itself. It finds the
 * logged-in user's main rating for that game, clears its text fields and saves it through the
 * ratings repository.
 */
package com.fenlerel.profile_domain.use_case.review

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserGameRatingRepository
import com.fenlerel.game_domain.model.game.GameRatingType

class DeleteReviewUseCase(
    private val user: LoggedInUserRepository,
    private val ratingsRepository: UserGameRatingRepository
) {

    // Clears the review texts of the user's main rating for the game and saves it
    suspend operator fun invoke(userId: String, gameId: String): Result<Any> {
        // The rating is looked up on the logged-in user, while the save uses the userId argument.
        // A missing user, missing ratings or no main rating for the game means nothing is saved.
        var rating = user.user()?.ratings?.firstOrNull { uRating ->
            uRating.gameId == gameId && uRating.ratingType == GameRatingType.MAIN
        }
        // With no matching rating the call still succeeds, and its value is an empty string.
        return if (rating != null){
            rating.reviewTitle = null
            rating.reviewBody = null
            rating.reviewSummary = null
            ratingsRepository.saveRating(rating, userId)
        } else Result.success("")
    }

}
