/*
 * Applies a sort/filter choice to a friends list by passing the friends, the choice and the user's
 * list tags to PSNFriendsSortFilterer and returning its list.
 */
package com.fenlerel.playstation_network_domain.use_case.friend

import com.fenlerel.playstation_network_domain.util.PSNFriendsSortFilterer
import com.fenlerel.psn_domain.model.friend.PSNFriend
import com.fenlerel.psn_domain.model.sort_filter.PSNFriendsSortFilterData
import com.fenlerel.tags_domain.model.UserListTag

class SortFilterFriendsUseCase {

    operator fun invoke(
        friends: List<PSNFriend>,
        sortFilter: PSNFriendsSortFilterData,
        tags: List<UserListTag>
    ): List<PSNFriend> {
        // The class keeps no state and does all its work through this single delegated call.
        return PSNFriendsSortFilterer.sortFilter(
            friends = friends,
            sortFilter = sortFilter,
            tags = tags
        )
    }

}
