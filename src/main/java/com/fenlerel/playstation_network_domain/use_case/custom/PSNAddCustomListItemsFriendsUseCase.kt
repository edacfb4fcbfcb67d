package com.fenlerel.playstation_network_domain.use_case.custom

import com.fenlerel.psn_domain.model.friend.PSNFriend
import com.fenlerel.psn_domain.repository.PSNFriendRepository

/**
 * Friends source for adding items to a custom list. Reads the cached friends.
 */
class PSNAddCustomListItemsFriendsUseCase(
    private val repository: PSNFriendRepository
) {
    /**
     * Returns whatever the repository has cached. This use case does no loading itself.
     */
    suspend operator fun invoke(): List<PSNFriend> = repository.cachedFriends()
}
