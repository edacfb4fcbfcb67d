/*
 * Passes a game's game-of-the-year selections, along with the logged-in user's current entries and
 * id, to UserGamesRepository in one call. It fails with a bare Exception when no user is logged
 * in.
 */
package com.fenlerel.games_domain.use_case

import com.fenlerel.areax_user_domain.model.goty.GameOfTheYear
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserGamesRepository
import com.fenlerel.game_domain.model.game.Game

class SaveGotySelectionsUseCase(
    private val user: LoggedInUserRepository,
    private val userGamesRepository: UserGamesRepository
) {

    suspend operator fun invoke(
        game: Game,
        selections: List<GameOfTheYear>,
    ): Result<Any> {
        val currentUser = user.user() ?: return Result.failure(Exception())
        return userGamesRepository.updateGameOfTheYears(
            game = game,
            selections = selections,
            current = currentUser.gameOfYears,
            userId = currentUser.id
        )
    }
}
