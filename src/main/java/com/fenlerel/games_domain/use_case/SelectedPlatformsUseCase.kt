/*
 * Returns the platforms the logged-in user has chosen for a game in the given list type, read
 * straight from LoggedInUserRepository without suspending.
 */
package com.fenlerel.games_domain.use_case

import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.game_domain.model.game.Platform

class SelectedPlatformsUseCase(
    private val user: LoggedInUserRepository
) {

    operator fun invoke(listType: UserListType, gameId: String): List<Platform> {
        return user.selectedPlatforms(listType, gameId)
    }
}
