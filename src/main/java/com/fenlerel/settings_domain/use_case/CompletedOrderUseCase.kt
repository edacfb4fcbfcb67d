/*
 * Returns the logged-in user's completed-games platforms in the order given by a collection sort
 * type.
 */
package com.fenlerel.settings_domain.use_case

import com.fenlerel.areax_user_domain.model.collection.CollectionSortType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.util.completed_games.UserCompletedGamesSorter
import com.fenlerel.game_domain.model.game.Platform

class CompletedOrderUseCase(
    private val loggedInUser: LoggedInUserRepository
) {
    operator fun invoke(sortType: CollectionSortType): List<Platform> {
        // Uses the same sort type and fixed false and true flags as the collection ordering, but
        // through UserCompletedGamesSorter.
        return UserCompletedGamesSorter.sortCompleted(
            sortType,
            loggedInUser,
            false,
            true
        )
    }
}
