/*
 * Holds the chosen sort order and the platform, rarity and tag filters for a platinum list.
 */
package com.fenlerel.psn_domain.model.sort_filter

import com.fenlerel.tags_domain.model.sort_filter.TagsSortFilterData

data class PSNPlatinumSortFilterData(
    val sortType: PSNPlatinumSortType,
    val platforms: List<PSNPlatformSortType>,
    val rarities: List<PSNRaritySortType>,
    val tags: TagsSortFilterData?,
) {

    companion object {
        /**
         * The starting value sorts by most recent earned, with empty platform and rarity lists and
         * no tag filter.
         */
        val default = PSNPlatinumSortFilterData(
            sortType = PSNPlatinumSortType.EARNED_RECENT,
            platforms = emptyList(),
            rarities = emptyList(),
            tags = null
        )
    }
}
