/*
 * Saves the user's collection choices for a game through the games repository, using the logged-in
 * user's id.
 */
package com.fenlerel.games_domain.use_case

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserGamesRepository
import com.fenlerel.areax_user_domain.util.collection.UserCollectedGameData
import com.fenlerel.game_domain.model.game.Game

class SaveCollectionSelectionsUseCase(
    private val userGamesRepository: UserGamesRepository,
    private val userRepository: LoggedInUserRepository
) {

    suspend operator fun invoke(game: Game, data: List<UserCollectedGameData>): Result<Any?> {
        // With no logged-in user nothing is saved, but a success result is still returned, so
        // callers see success either way.
        val userId = userRepository.user()?.id ?: return Result.success("")
        return userGamesRepository.updateCollection(game, data, userId)
    }
}
