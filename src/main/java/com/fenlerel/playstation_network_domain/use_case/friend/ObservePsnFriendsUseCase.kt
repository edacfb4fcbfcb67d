/*
 * Passes on the repository's live friends list unchanged, so observers receive each list the
 * repository publishes.
 */
package com.fenlerel.playstation_network_domain.use_case.friend

import androidx.lifecycle.LiveData
import com.fenlerel.psn_domain.model.friend.PSNFriend
import com.fenlerel.psn_domain.repository.PSNFriendRepository

class ObservePsnFriendsUseCase(
    private val repository: PSNFriendRepository
) {
    operator fun invoke(): LiveData<List<PSNFriend>> = repository.friendsLive()
}
