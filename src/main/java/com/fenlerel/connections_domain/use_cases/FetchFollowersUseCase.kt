/*
 * Fetches one page of the logged-in user's followers from the connections repository.
 */
package com.fenlerel.connections_domain.use_cases

import com.fenlerel.areax_user_domain.model.user.UserSearchResult
import com.fenlerel.areax_user_domain.repository.ConnectionsRepository
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository

class FetchFollowersUseCase(
    private val repository: ConnectionsRepository,
    private val loggedInUserRepository: LoggedInUserRepository
) {

    /**
     * The offset and pageSize are passed through unchanged. Any failure comes back inside the
     * Result rather than being thrown here.
     */
    suspend operator fun invoke(
        offset: Int,
        pageSize: Int
    ): Result<List<UserSearchResult>> = repository.fetchFollowers(
        loggedInUserRepository.user()?.id ?: "",
        offset = offset,
        pageSize = pageSize
    )
}
