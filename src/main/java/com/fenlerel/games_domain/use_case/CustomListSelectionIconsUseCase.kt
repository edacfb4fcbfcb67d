/*
 * Returns icon resource ids for the custom lists the user has selected for a game.
 */
package com.fenlerel.games_domain.use_case

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository

class CustomListSelectionIconsUseCase(
    private val user: LoggedInUserRepository,
) {

    operator fun invoke(gameId: String): List<Int> {
        // Lists whose icon type gives no resource id are dropped.
        return user.selectedCustomLists(gameId).mapNotNull { it.iconType.iconResourceId() }
    }
}
