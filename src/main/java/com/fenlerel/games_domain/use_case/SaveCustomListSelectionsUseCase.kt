/*
 * Saves which of the user's custom lists contain a game. UserCustomListsHelper merges the selected
 * list ids into the logged-in user's current lists, and a non-empty result is sent to
 * UserGamesRepository.
 */
package com.fenlerel.games_domain.use_case

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserGamesRepository
import com.fenlerel.areax_user_domain.util.custom_list.UserCustomListsHelper
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.games_domain.model.CustomListSelectionItem

class SaveCustomListSelectionsUseCase(
    private val user: LoggedInUserRepository,
    private val userGamesRepository: UserGamesRepository
) {

    suspend operator fun invoke(
        selections: List<CustomListSelectionItem>,
        game: Game
    ): Result<Any> {
        // With no logged-in user the call fails with a bare Exception before anything is computed.
        val existingLists = user.user()?.lists ?: return Result.failure(Exception())
        val customLists = UserCustomListsHelper.updatedLists(
            lists = existingLists,
            selectedListIds = selections.filter { it.isSelected }.map { it.list.id },
            gameId = game.id,
        )

        // An empty result from the helper means there is nothing to write, so success is returned
        // without calling the repository.
        if (customLists.isEmpty()) {
            return Result.success("")
        }

        return userGamesRepository.saveCustomLists(
            lists = customLists,
            game = game,
            userId = user.user()?.id ?: ""
        )
    }
}
