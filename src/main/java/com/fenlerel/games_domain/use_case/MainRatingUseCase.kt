/*
 * Fetches the logged-in user's cached main rating for one game from the rating repository.
 */
package com.fenlerel.games_domain.use_case

import com.fenlerel.areax_user_domain.model.ratings.UserGameRating
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserGameRatingRepository
import com.fenlerel.game_domain.model.game.GameRatingType

class MainRatingUseCase(
    private val user: LoggedInUserRepository,
    private val repository: UserGameRatingRepository
) {

    suspend operator fun invoke(gameId: String): UserGameRating? {
        val userId = user.user()?.id
        // With no logged-in user the lookup still runs, using an empty user id instead of being
        // skipped.
        return repository.cachedRating(
            userId ?: "",
            gameId,
            GameRatingType.MAIN
        )
    }
}
