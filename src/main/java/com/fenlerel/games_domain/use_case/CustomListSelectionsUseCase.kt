/*
 * Pairs each of the logged-in user's custom lists with whether it already contains the game id,
 * keeping the order of the lists. The result is empty when there is no user or the user has no
 * lists.
 */
package com.fenlerel.games_domain.use_case

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.games_domain.model.CustomListSelectionItem

class CustomListSelectionsUseCase(
    private val user: LoggedInUserRepository
) {

    operator fun invoke(gameId: String): List<CustomListSelectionItem> {
        return user.user()?.lists?.map { customList ->
            CustomListSelectionItem(
                list = customList,
                isSelected = customList.gameIds.contains(gameId)
            )
        }.orEmpty()
    }
}
