/*
 * Holds how a trophy list is sorted and filtered: the sort type, trophy type filters, earned
 * state, rarities and optional tags.
 */
package com.fenlerel.psn_domain.model.sort_filter

import com.fenlerel.tags_domain.model.sort_filter.TagsSortFilterData

data class PSNTrophiesSortFilterData(
    val trophySortType: PSNTrophySortType,
    val trophyFilterTypes: List<PSNTrophyTypeFilter>,
    val earnedState: PSNEarnedType,
    val rarities: List<PSNRaritySortType>,
    val tags: TagsSortFilterData?
){

    companion object {
        /**
         * The starting value is STANDARD sort with earned state ALL, no trophy type or rarity
         * entries, and a null tag filter.
         */
        val default = PSNTrophiesSortFilterData(
            trophySortType = PSNTrophySortType.STANDARD,
            trophyFilterTypes = listOf(),
            earnedState = PSNEarnedType.ALL,
            rarities = listOf(),
            tags = null
        )
    }
}
