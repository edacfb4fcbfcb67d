/*
 * Gets an external user's backlog, returning the items that user repository already holds when
 * there are any, otherwise fetching them by user id and storing them there.
 */
package com.fenlerel.profile_domain.use_case.backlog

import com.fenlerel.areax_user_domain.model.backlog.BacklogGameItem
import com.fenlerel.areax_user_domain.repository.BacklogRepository
import com.fenlerel.areax_user_domain.repository.ExternalUserRepository

class FetchBacklogUseCase(
    private val backlogRepository: BacklogRepository
) {
    suspend operator fun invoke(userRepository: ExternalUserRepository): Result<List<BacklogGameItem>> {
        if (userRepository.backlogGameItems().isNotEmpty()) {
            return Result.success(userRepository.backlogGameItems())
        }

        // A failed Result passes through and nothing is cached; a successful empty list is still
        // cached.
        return backlogRepository.fetchBacklogItems(userRepository.userId())
            .map { items ->
                userRepository.cacheBacklog(items)
                items
            }
    }
}
