/*
 * Returns the logged-in user's collection platforms in the order given by a collection sort type.
 */
package com.fenlerel.settings_domain.use_case

import com.fenlerel.areax_user_domain.model.collection.CollectionSortType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.util.collection.UserCollectionSorter
import com.fenlerel.game_domain.model.game.Platform

class CollectionOrderUseCase(
    private val loggedInUser: LoggedInUserRepository
) {
    operator fun invoke(sortType: CollectionSortType): List<Platform> {
        // The order comes from UserCollectionSorter with the flags fixed at false and true.
        return UserCollectionSorter.sortCollection(
            sortType,
            loggedInUser,
            false,
            true
        )
    }
}
