/*
 * Orders and filters a friends list by passing the list, the sort-filter data and the given tags
 * to XBNFriendSortFilterer. It holds no state, so one instance can be reused for every call.
 */
package com.fenlerel.xbox_network_domain.use_case.friend

import com.fenlerel.tags_domain.model.UserListTag
import com.fenlerel.xbn_domain.model.sort_filter.XBNFriendSortFilterData
import com.fenlerel.xbn_domain.model.user.XBNUser
import com.fenlerel.xbox_network_domain.util.XBNFriendSortFilterer

class SortFriendsUseCase {
    operator fun invoke(
        friends: List<XBNUser>,
        sortFilterData: XBNFriendSortFilterData,
        tags: List<UserListTag>
    ): List<XBNUser> = XBNFriendSortFilterer.sortFilter(
        friends = friends,
        data = sortFilterData,
        tags = tags
    )
}
