/*
 * Saves a custom list for the logged-in user: a list with a blank id is created, and any other
 * list is updated. Side effects run only after the repository call succeeds. On create, the
 * returned list is passed to the logged-in user repository and a creation event is tracked. On
 * update, only an edit event is tracked. With no logged-in user, it fails with a bare Exception
 * before calling the repository.
 */
package com.fenlerel.profile_domain.use_case.custom_list

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.model.list.CustomList
import com.fenlerel.areax_user_domain.repository.CustomListRepository
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository

class SaveCustomListUseCase(
    private val user: LoggedInUserRepository,
    private val repository: CustomListRepository,
    private val eventTracker: EventTracker
) {
    suspend operator fun invoke(
        list: CustomList,
    ): Result<CustomList> {
        val userId = user.user()?.id ?: return Result.failure(Exception())
        // A blank id, meaning empty or whitespace only, marks a list that has not been stored yet.
        return if (list.id.isBlank()) {
            repository.createList(list, userId)
                .onSuccess { createdList ->
                    user.listCreated(createdList)
                    eventTracker.track(AnalyticEvent.LIST_CREATED.key)
                }
                .onFailure { error -> return Result.failure(error) }
        } else {
            repository.updateList(list, userId)
                .onSuccess {
                    eventTracker.track(AnalyticEvent.LIST_EDITED.key)
                }
                .onFailure { error -> return Result.failure(error) }
        }
    }
}
