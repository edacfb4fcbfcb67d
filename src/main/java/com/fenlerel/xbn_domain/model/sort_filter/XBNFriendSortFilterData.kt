/*
 * Holds the friend-list sort choice with an optional tags filter; the default sorts by gamerscore
 * with no tags filter.
 */
package com.fenlerel.xbn_domain.model.sort_filter

import com.fenlerel.tags_domain.model.sort_filter.TagsSortFilterData

data class XBNFriendSortFilterData(
    val sortType: XBNFriendSortType,
    val tags: TagsSortFilterData?
) {
    companion object {
        val default = XBNFriendSortFilterData(
            sortType = XBNFriendSortType.GAMERSCORE,
            tags = null
        )
    }
}
