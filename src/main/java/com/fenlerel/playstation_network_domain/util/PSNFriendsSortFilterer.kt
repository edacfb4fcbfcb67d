/*
 * Filters a friends list by the tags selected in the sort/filter data, handing the work entirely
 * to the shared list tag filterer together with the user's tag list.
 */
package com.fenlerel.playstation_network_domain.util

import com.fenlerel.psn_domain.model.friend.PSNFriend
import com.fenlerel.psn_domain.model.sort_filter.PSNFriendsSortFilterData
import com.fenlerel.sort_filter_domain.util.ListTagsFilterer
import com.fenlerel.tags_domain.model.UserListTag

object PSNFriendsSortFilterer {
    fun sortFilter(
        friends: List<PSNFriend>,
        sortFilter: PSNFriendsSortFilterData,
        tags: List<UserListTag>
    ): List<PSNFriend> =
        ListTagsFilterer.filter(friends, tags, sortFilter.tags, "")
}
