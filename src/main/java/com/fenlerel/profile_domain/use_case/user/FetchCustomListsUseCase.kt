/*
 * Fetches a user's custom lists from the repository, with any failure reduced to an empty list.
 */
package com.fenlerel.profile_domain.use_case.user

import com.fenlerel.areax_user_domain.model.list.CustomList
import com.fenlerel.areax_user_domain.repository.CustomListRepository

/**
 * Getting a user's custom lists
 */
class FetchCustomListsUseCase(
    private val repository: CustomListRepository
) {
    suspend operator fun invoke(userId: String): List<CustomList> {

        val result = repository.fetchLists(
            userId = userId
        )

        // An empty list comes back both on error and when the user has no lists, so callers cannot
        // tell the two apart.
        return if (
            result.exceptionOrNull() == null
        ) result.getOrThrow() else listOf()
    }
}
