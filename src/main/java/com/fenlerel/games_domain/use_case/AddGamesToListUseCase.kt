/*
 * Adds games to a list: built-in list types go to the repository by type with their platforms,
 * while custom lists are first matched by id among the logged-in user's lists.
 */
package com.fenlerel.games_domain.use_case

import com.fenlerel.areax_user_domain.model.list.UserList
import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserGamesRepository
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.Platform

class AddGamesToListUseCase(
    private val loggedInUser: LoggedInUserRepository,
    private val userGamesRepository: UserGamesRepository,
) {
    suspend operator fun invoke(
        games: List<Pair<Game, List<Platform>>>,
        list: UserList,
        userId: String
    ): Result<Any?> {
        return if (list.type != UserListType.CUSTOM) {
            userGamesRepository.addGames(games, list.type, userId)
        } else {
            val user = loggedInUser.user()
            // If there is no user or no list with that id, a failure is returned and nothing is
            // added.
            val list = user?.lists?.firstOrNull { it.id == list.id }
                ?: return Result.failure(Exception(""))

            // Platforms are dropped here, and the stored list found above is passed rather than
            // the argument.
            userGamesRepository.addGames(games.map { it.first }, list, userId)
        }
    }
}
