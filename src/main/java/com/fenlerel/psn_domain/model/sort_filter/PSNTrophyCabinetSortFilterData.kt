/*
 * Holds one full sort-and-filter choice for the trophy cabinet: a sort order, an earned state,
 * lists of trophy types and rarities, and two optional tag filters.
 */
package com.fenlerel.psn_domain.model.sort_filter

import com.fenlerel.tags_domain.model.sort_filter.TagsSortFilterData

data class PSNTrophyCabinetSortFilterData(
    val sortType: PSNTrophySortType,
    val trophyTypes: List<PSNTrophyTypeFilter>,
    val earnedState: PSNEarnedType,
    val rarities: List<PSNRaritySortType>,
    val gameTags: TagsSortFilterData?,
    val trophyTags: TagsSortFilterData?
) {
    companion object {
        /**
         * Starting choice: newest earned first, earned trophies only, empty type and rarity lists,
         * and no game or trophy tag filter.
         */
        val default = PSNTrophyCabinetSortFilterData(
            sortType = PSNTrophySortType.EARNED_RECENT,
            trophyTypes = emptyList(),
            earnedState = PSNEarnedType.EARNED,
            rarities = emptyList(),
            gameTags = null,
            trophyTags = null
        )
    }
}
