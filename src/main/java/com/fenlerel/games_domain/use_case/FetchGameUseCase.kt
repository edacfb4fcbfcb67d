/*
 * Wraps the repository's nullable game lookup in a Result, so callers handle a missing game as a
 * failure.
 */
package com.fenlerel.games_domain.use_case

import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.repository.GameRepository

class FetchGameUseCase(
    private val gameRepository: GameRepository
) {
    suspend operator fun invoke(gameId: String): Result<Game> {
        // A null game becomes a failure holding a bare Exception with no message or cause.
        return gameRepository.fetchGame(gameId)?.let { game ->
            Result.success(game)
        } ?: Result.failure(Exception())
    }
}
