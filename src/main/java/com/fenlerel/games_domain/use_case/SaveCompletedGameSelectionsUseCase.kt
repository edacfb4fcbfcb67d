/*
 * Saves the user's completed-game choices for a game through the games repository, using the
 * logged-in user's id.
 */
package com.fenlerel.games_domain.use_case

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserGamesRepository
import com.fenlerel.areax_user_domain.util.completed_games.UserCompletedGameData
import com.fenlerel.game_domain.model.game.Game

class SaveCompletedGameSelectionsUseCase(
    private val userGamesRepository: UserGamesRepository,
    private val userRepository: LoggedInUserRepository
) {

    suspend operator fun invoke(game: Game, data: List<UserCompletedGameData>): Result<Any?> {
        // With no logged-in user no update is made, but a success result is returned, the same as
        // in the collection save.
        val userId = userRepository.user()?.id ?: return Result.success("")
        return userGamesRepository.updateCompletedGames(game, data, userId)
    }
}
