/*
 * Makes the logged-in user follow the given user through the connections repository, passing along
 * the follower's id and username.
 */
package com.fenlerel.profile_domain.use_case.user

import com.fenlerel.areax_user_domain.model.user.User
import com.fenlerel.areax_user_domain.repository.ConnectionsRepository
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository

class FollowProfileUseCase(
    private val repository: ConnectionsRepository,
    private val loggedInUserRepository: LoggedInUserRepository
) {
    suspend operator fun invoke(
        user: User
    ): Result<Any?> {
        // With no logged-in user, both the id and the username are sent as empty strings.
        return repository.followUser(
            loggedInUserRepository.user()?.id ?: "",
            user,
            loggedInUserRepository.user()?.username ?: ""
        )
    }
}
