/*
 * Exposes a user's backlog as LiveData from the backlog repository, so observers get later changes
 * instead of one list like BacklogGamesUseCase.
 */
package com.fenlerel.profile_domain.use_case.backlog

import androidx.lifecycle.LiveData
import com.fenlerel.areax_user_domain.model.backlog.BacklogGameItem
import com.fenlerel.areax_user_domain.repository.BacklogRepository

class ObserveBacklogGamesUseCase(
    private val backlogRepository: BacklogRepository
) {
    operator fun invoke(userId: String): LiveData<List<BacklogGameItem>> =
        backlogRepository.backlogLive(userId)
}
