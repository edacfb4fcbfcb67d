/*
 * Bundles the chosen wishlist sort, filter and optional tag selection into one value.
 */
package com.fenlerel.areax_user_domain.model.wishlist

import com.fenlerel.tags_domain.model.sort_filter.TagsSortFilterData

data class WishlistSortFilterData(
    val sortType: WishlistSortType,
    val filterType: WishlistFilterType,
    val tags: TagsSortFilterData?
) {
    companion object {
        /**
         * The starting selection sorts by release date, filters with ALL and carries no tag
         * selection.
         */
        val default = WishlistSortFilterData(
            sortType = WishlistSortType.RELEASE_DATE,
            filterType = WishlistFilterType.ALL,
            tags = null
        )
    }
}
