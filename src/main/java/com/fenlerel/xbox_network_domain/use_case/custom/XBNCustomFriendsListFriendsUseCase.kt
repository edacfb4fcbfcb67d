/*
 * Passes the list's item ids straight to cachedFriends and returns its result as is, with no
 * reordering by item position, unlike the games use case.
 */
package com.fenlerel.xbox_network_domain.use_case.custom

import com.fenlerel.areax_user_domain.model.xbn_list.XBNList
import com.fenlerel.xbn_domain.model.user.XBNUser
import com.fenlerel.xbn_domain.repository.XBNFriendRepository

class XBNCustomFriendsListFriendsUseCase(
    private val xbnFriendRepository: XBNFriendRepository
) {
    suspend operator fun invoke(list: XBNList): List<XBNUser> {
        val friendIds = list.items.map { it.itemId }
        return xbnFriendRepository.cachedFriends(friendIds)
    }
}
