/*
 * Returns a user's backlog once, suspending while the backlog repository's cachedBacklog call runs
 * with the caller's cache flag passed through unchanged.
 */
package com.fenlerel.profile_domain.use_case.backlog

import com.fenlerel.areax_user_domain.model.backlog.BacklogGameItem
import com.fenlerel.areax_user_domain.repository.BacklogRepository

class BacklogGamesUseCase(
    private val backlogRepository: BacklogRepository
) {
    suspend operator fun invoke(userId: String, cache: Boolean): List<BacklogGameItem> =
        backlogRepository.cachedBacklog(userId, cache)
}
