/*
 * Builds, for one game, a rating for each rating type from the logged-in user's saved ratings, in
 * the order the enum declares them.
 */
package com.fenlerel.games_domain.use_case

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.game_domain.model.game.GameRatingType

class GameRatingsUseCase(private val user: LoggedInUserRepository) {
    operator fun invoke(gameId: String): List<Pair<GameRatingType, Int>> {
        // A missing user or ratings list becomes an empty list, so every type then maps to -1.
        val ratings = user.user()?.ratings?.filter { it.gameId == gameId } ?: emptyList()

        val ratingPairs = mutableListOf<Pair<GameRatingType, Int>>()

        GameRatingType.entries.forEach {
            // NONE is skipped, and when a type has several ratings only the first one counts.
            if (it != GameRatingType.NONE) {
                ratingPairs.add(
                    Pair(
                        it,
                        ratings.firstOrNull { rating ->
                            rating.ratingType == it
                        }?.rating ?: -1,
                    )
                )
            }
        }

        return ratingPairs
    }
}
