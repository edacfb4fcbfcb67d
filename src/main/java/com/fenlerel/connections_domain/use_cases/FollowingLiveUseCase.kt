/*
 * Returns a live list of the users the logged-in account follows, taken straight from the
 * connections repository.
 */
package com.fenlerel.connections_domain.use_cases

import androidx.lifecycle.LiveData
import com.fenlerel.areax_user_domain.model.user.ConnectionType
import com.fenlerel.areax_user_domain.model.user.UserSearchResult
import com.fenlerel.areax_user_domain.repository.ConnectionsRepository
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository

class FollowingLiveUseCase(
    private val repository: ConnectionsRepository,
    private val loggedInUserRepository: LoggedInUserRepository
) {

    suspend operator fun invoke(): LiveData<List<UserSearchResult>> {
        // With no logged-in user the id becomes an empty string and is still passed to the query.
        val userId = loggedInUserRepository.user()?.id ?: ""
        return repository.connectionsLive(userId = userId, type = ConnectionType.FOLLOWING)
    }
}
