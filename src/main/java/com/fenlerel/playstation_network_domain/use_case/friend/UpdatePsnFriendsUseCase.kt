/*
 * Fetches the friends for an account from the repository with caching turned on, and returns the
 * repository's Result unchanged.
 */
package com.fenlerel.playstation_network_domain.use_case.friend

import com.fenlerel.psn_domain.model.friend.PSNFriend
import com.fenlerel.psn_domain.repository.PSNFriendRepository

class UpdatePsnFriendsUseCase(
    private val repository: PSNFriendRepository
) {
    suspend operator fun invoke(accountId: String, onlineId: String): Result<List<PSNFriend>> {
        // Named arguments keep accountId and onlineId matched, even though they are listed here in
        // a different order from this method's parameters.
        return repository.fetchFriends(
            onlineId = onlineId,
            accountId = accountId,
            cacheResults = true
        )
    }
}
