/*
 * Turns a custom list into friend records by passing the id of every item to the repository's
 * cached friend lookup.
 */
package com.fenlerel.playstation_network_domain.use_case.custom

import com.fenlerel.areax_user_domain.model.psn_list.PSNList
import com.fenlerel.psn_domain.model.friend.PSNFriend
import com.fenlerel.psn_domain.repository.PSNFriendRepository

class PSNCustomFriendsListFriendsUseCase(
    private val psnFriendRepository: PSNFriendRepository,
) {
    suspend operator fun invoke(list: PSNList): List<PSNFriend> {
        // The ids keep the items' stored order, and any duplicate ids are kept.
        val ids = list.items.map { it.itemId }
        return psnFriendRepository.cachedFriends(ids)
    }
}
