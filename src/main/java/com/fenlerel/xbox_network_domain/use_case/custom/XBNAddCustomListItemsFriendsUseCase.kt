/*
 * Suspends to read the friend repository's cached friends and returns that list unchanged, as the
 * friend choices when adding custom list items.
 */
package com.fenlerel.xbox_network_domain.use_case.custom

import com.fenlerel.xbn_domain.model.user.XBNUser
import com.fenlerel.xbn_domain.repository.XBNFriendRepository

class XBNAddCustomListItemsFriendsUseCase(
    private val repository: XBNFriendRepository
) {
    suspend operator fun invoke(): List<XBNUser> {
        return repository.cachedFriends()
    }
}
