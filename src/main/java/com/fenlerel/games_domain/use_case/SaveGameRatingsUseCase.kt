/*
 * Brings the user's stored ratings for a game in line with the ratings just entered.
 * UserRatingsHelper diffs the old ratings against the new ones, and the result decides whether to
 * delete, save, do both or do nothing. The game is cached through GameRepository only when some
 * rating is going to be saved; deletions alone skip the cache.
 */
package com.fenlerel.games_domain.use_case

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserGameRatingRepository
import com.fenlerel.areax_user_domain.util.rating.UserRatingsHelper
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.GameRatingType
import com.fenlerel.game_domain.repository.GameRepository

class SaveGameRatingsUseCase(
    private val user: LoggedInUserRepository,
    private val ratingsRepository: UserGameRatingRepository,
    private val gameRepository: GameRepository
) {

    suspend operator fun invoke(
        ratings: List<Pair<GameRatingType, Int>>,
        game: Game
    ): Result<Any> {
        // Entries below zero count as unset and are dropped, so [(A, 4), (B, -1)] diffs only A.
        // The toMap call below keeps the last value when a rating type repeats.
        val ratingsToUpload =
            ratings.filter { (_, rating) -> rating > -1 }
        val ratingsToSaveDelete =
            UserRatingsHelper.ratingsToSaveAndDelete(
                oldRatings = user.user()?.ratings ?: emptyList(),
                newRatings = ratingsToUpload.toMap(),
                gameId = game.id,
                userId = user.user()?.id ?: ""
            )

        // Four cases follow. With nothing to do, success is returned; with saves only, control
        // falls through to the final save; with deletes only, the delete result is returned; with
        // both, the delete runs and then the save.
        if (ratingsToSaveDelete.ratingsToDelete.isEmpty()) {
            if (ratingsToSaveDelete.ratingsToSave.isEmpty()) {
                return Result.success("")
            } else {
                gameRepository.cacheGame(game)
            }
        } else {
            if (ratingsToSaveDelete.ratingsToSave.isEmpty()) {
                return ratingsRepository.deleteRatings(
                    ratingsToSaveDelete.ratingsToDelete,
                    user.user()?.id ?: ""
                )
            } else {
                gameRepository.cacheGame(game)
                // In the mixed case a failed delete is returned; otherwise the save result
                // reaches the caller.
                val deleteResult = ratingsRepository.deleteRatings(
                    ratingsToSaveDelete.ratingsToDelete,
                    user.user()?.id ?: ""
                )
                if (deleteResult.isFailure) return deleteResult
            }
        }

        return ratingsRepository.saveRatings(
            ratings = ratingsToSaveDelete.ratingsToSave,
            userId = user.user()?.id ?: ""
        )
    }
}
