/*
 * Holds the sort and filter choices for a single achievement list. It has one optional tag filter
 * instead of the collection's separate game and achievement tag filters.
 */
package com.fenlerel.xbn_domain.model.sort_filter

import com.fenlerel.core_domain.domain.model.SliderOperator
import com.fenlerel.tags_domain.model.sort_filter.TagsSortFilterData

data class XBNAchievementSortFilterData(
    val sortType: XBNAchievementSortType,
    val rarityFilter: XBNRaritySortType,
    val earnedState: XBNEarnedType,
    val tags: TagsSortFilterData?,
    val gamerscoreOperator: SliderOperator,
    val gamerscoreComplete: Int
) {
    companion object {
        /**
         * The default uses STANDARD order and ALL for both rarity and earned state, so unlike the
         * collection default it does not limit the list to earned achievements.
         */
        val default = XBNAchievementSortFilterData(
            sortType = XBNAchievementSortType.STANDARD,
            rarityFilter = XBNRaritySortType.ALL,
            earnedState = XBNEarnedType.ALL,
            tags = null,
            gamerscoreOperator = SliderOperator.GREATER_OR_EQUAL,
            gamerscoreComplete = 0
        )
    }
}
