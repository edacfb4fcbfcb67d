/*
 * Refreshes the logged-in user's following list through the connections repository.
 */
package com.fenlerel.connections_domain.use_cases

import com.fenlerel.areax_user_domain.repository.ConnectionsRepository
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository

class AreaXFollowingUsersUseCase(
    private val repository: ConnectionsRepository,
    private val loggedInUserRepository: LoggedInUserRepository
) {

    /**
     * With no logged-in user, the call still runs, with an empty id.
     */
    suspend operator fun invoke() = repository.updateFollowing(
        loggedInUserRepository.user()?.id ?: ""
    )
}
