/*
 * Removes one game from a user's backlog; removeGame receives its arguments in swapped order,
 * gameId first.
 */
package com.fenlerel.profile_domain.use_case.backlog

import com.fenlerel.areax_user_domain.repository.BacklogRepository

class RemoveBacklogGameUseCase(
    private val backlogRepository: BacklogRepository
) {
    suspend operator fun invoke(userId: String, gameId: String): Result<Any> =
        backlogRepository.removeGame(gameId, userId)
}
