/*
 * Bundles the chosen award filter, sort order and optional tag filter into one immutable value.
 */
package com.fenlerel.xbn_domain.model.sort_filter.award

import com.fenlerel.tags_domain.model.sort_filter.TagsSortFilterData

data class XBNAwardSortFilterData(
    val filterType: XBNAwardFilterType,
    val sortType: XBNAwardSortType,
    val gameTags: TagsSortFilterData?,
) {
    companion object {
        /**
         * Starting state: emeralds, newest first, no tag filter.
         */
        val DEFAULT = XBNAwardSortFilterData(
            filterType = XBNAwardFilterType.EMERALDS,
            sortType = XBNAwardSortType.MOST_RECENT,
            gameTags = null,
        )
    }
}
