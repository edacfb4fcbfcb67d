/*
 * Holds the friends-list sort and filter state, which carries only tag filtering; default has no
 * tags.
 */
package com.fenlerel.psn_domain.model.sort_filter

import com.fenlerel.tags_domain.model.sort_filter.TagsSortFilterData

data class PSNFriendsSortFilterData(
    val tags : TagsSortFilterData?
){
    companion object{
        val default = PSNFriendsSortFilterData(
            tags = null
        )
    }
}
