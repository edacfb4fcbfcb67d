/*
 * Loads games for the given ids and returns them in the caller's id order.
 */
package com.fenlerel.profile_domain.use_case.reorder

import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.repository.GameRepository

class ListGamesUseCase(
    private val gameRepository: GameRepository
) {
    suspend operator fun invoke(gameIds: List<String>): List<Game> {
        val games = gameRepository
            .games(gameIds, true)

        // Ids with no fetched match are dropped, and a repeated id repeats its game.
        return gameIds.mapNotNull { id ->
            games.firstOrNull { it.id == id }
        }
    }
}
