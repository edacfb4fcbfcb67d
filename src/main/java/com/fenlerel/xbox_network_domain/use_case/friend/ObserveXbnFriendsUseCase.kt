/*
 * Exposes the repository's friends list as LiveData to observe; the call suspends, so it must run
 * inside a coroutine.
 */
package com.fenlerel.xbox_network_domain.use_case.friend

import androidx.lifecycle.LiveData
import com.fenlerel.xbn_domain.model.user.XBNUser
import com.fenlerel.xbn_domain.repository.XBNFriendRepository

class ObserveXbnFriendsUseCase(private val repository: XBNFriendRepository) {
    suspend operator fun invoke(): LiveData<List<XBNUser>> = repository.friendsLive()
}
