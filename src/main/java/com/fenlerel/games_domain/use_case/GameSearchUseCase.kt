/*
 * Forwards a paged search term to the game repository and returns its Result as is; page values
 * are passed on without checks.
 */
package com.fenlerel.games_domain.use_case

import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.repository.GameRepository

class GameSearchUseCase(
    private val gameRepository: GameRepository,
) {
    suspend operator fun invoke(
        term: String,
        page: Int,
        pageSize: Int,
    ): Result<List<Game>> {
        return gameRepository.search(
            term = term,
            page = page,
            pageSize = pageSize,
        )
    }
}
