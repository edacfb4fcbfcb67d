/*
 * Narrows a friend list to those matching the selected tags through ListTagsFilterer, then orders
 * the remaining friends by the chosen sort type: highest gamerScore first, or gamerTag compared
 * case-insensitively.
 */
package com.fenlerel.xbox_network_domain.util

import com.fenlerel.sort_filter_domain.util.ListTagsFilterer
import com.fenlerel.tags_domain.model.UserListTag
import com.fenlerel.xbn_domain.model.sort_filter.XBNFriendSortFilterData
import com.fenlerel.xbn_domain.model.sort_filter.XBNFriendSortType
import com.fenlerel.xbn_domain.model.user.XBNUser

object XBNFriendSortFilterer {
    fun sortFilter(
        friends: List<XBNUser>,
        data: XBNFriendSortFilterData,
        tags: List<UserListTag>,
    ): List<XBNUser> {
        var filteredFriends = friends
        filteredFriends = ListTagsFilterer.filter(filteredFriends, tags, data.tags, null)

        // Sort
        return when (data.sortType) {
            XBNFriendSortType.GAMERSCORE -> {
                filteredFriends.sortedByDescending { it.gamerScore }
            }
            XBNFriendSortType.ALPHABETICAL -> {
                // Lowercasing makes the order ignore case, so "alpha" and "Alpha" sort together,
                // and ties keep their filtered order because sortedBy is stable.
                filteredFriends.sortedBy { it.gamerTag.lowercase() }
            }
        }
    }
}
