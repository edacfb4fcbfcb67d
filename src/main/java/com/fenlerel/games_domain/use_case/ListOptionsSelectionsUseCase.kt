/*
 * Maps each requested list type to the platforms the logged-in user has chosen for one game.
 */
package com.fenlerel.games_domain.use_case

import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.game_domain.model.game.Platform

class ListOptionsSelectionsUseCase(
    private val user: LoggedInUserRepository
) {
    operator fun invoke(
        types: List<UserListType>,
        gameId: String
    ): MutableMap<UserListType, List<Platform>> {
        val selections = mutableMapOf<UserListType, List<Platform>>()
        // An empty type list gives an empty map. A repeated type is looked up again, and the later
        // result replaces the earlier one.
        types.forEach { type ->
            val selectedPlatforms = user.selectedPlatforms(type, gameId)
            selections[type] = selectedPlatforms
        }

        return selections
    }
}
