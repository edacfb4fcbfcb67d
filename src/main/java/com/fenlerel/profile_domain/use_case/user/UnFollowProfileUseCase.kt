/*
 * Makes the logged-in user unfollow the user with the given id and returns the connections
 * repository's Result.
 */
package com.fenlerel.profile_domain.use_case.user

import com.fenlerel.areax_user_domain.repository.ConnectionsRepository
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository

class UnFollowProfileUseCase(
    private val repository: ConnectionsRepository,
    private val loggedInUserRepository: LoggedInUserRepository
) {
    suspend operator fun invoke(
        userId: String
    ): Result<Any?> {
        // With no logged-in user, an empty string is sent as the follower id.
        return repository.unfollowUser(
            loggedInUserRepository.user()?.id ?: "",
            userId
        )
    }
}
