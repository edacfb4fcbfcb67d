/*
 * Asks the connections repository whether the logged-in user follows the given user.
 */
package com.fenlerel.profile_domain.use_case.user

import com.fenlerel.areax_user_domain.repository.ConnectionsRepository
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository

class DoesUserFollowProfileUseCase(
    private val repository: ConnectionsRepository,
    private val loggedInUserRepository: LoggedInUserRepository,
) {
    suspend operator fun invoke(userId: String): Boolean {

        // With no logged-in user, the owner id falls back to an empty string and the query still
        // runs.
        val loggedInUserId = loggedInUserRepository.user()?.id ?: ""

        return repository.isUserFollowed(
            userId = userId,
            ownerId = loggedInUserId
        )
    }
}
