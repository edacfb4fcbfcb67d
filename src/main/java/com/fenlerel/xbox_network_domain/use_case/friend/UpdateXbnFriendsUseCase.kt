/*
 * Fetches the friends of the given xuid and caches them through the repository, returning the list
 * or the failure inside a Result.
 */
package com.fenlerel.xbox_network_domain.use_case.friend

import com.fenlerel.xbn_domain.model.user.XBNUser
import com.fenlerel.xbn_domain.repository.XBNFriendRepository

class UpdateXbnFriendsUseCase(private val repository: XBNFriendRepository) {
    suspend operator fun invoke(xuid: String): Result<List<XBNUser>> = repository.fetchAndCacheFriends(
        xuid = xuid
    )
}
