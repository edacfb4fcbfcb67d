/*
 * Holds every game-list sort and filter setting: the sort order, two slider comparisons on percent
 * complete and gamerscore, and an optional tags filter.
 */
package com.fenlerel.xbn_domain.model.sort_filter

import com.fenlerel.core_domain.domain.model.SliderOperator
import com.fenlerel.tags_domain.model.sort_filter.TagsSortFilterData

data class XBNGameSortFilterData(
    val sortType: XBNGameSortType,
    val percentOperator: SliderOperator,
    val percentComplete: Int,
    val gamerscoreOperator: SliderOperator,
    val gamerscoreComplete: Int,
    val tags: TagsSortFilterData?
) {
    companion object {
        /**
         * Default: date-played sort, both sliders greater-or-equal 0, no tags filter.
         */
        val default = XBNGameSortFilterData(
            sortType = XBNGameSortType.DATE_PLAYED,
            percentOperator = SliderOperator.GREATER_OR_EQUAL,
            percentComplete = 0,
            gamerscoreOperator = SliderOperator.GREATER_OR_EQUAL,
            gamerscoreComplete = 0,
            tags = null
        )
    }
}
