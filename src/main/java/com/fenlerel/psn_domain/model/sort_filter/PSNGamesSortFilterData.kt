/*
 * Bundles the full sort and filter state for the games list: the sort option, the selected
 * platforms, a percent-complete comparison with its threshold, and optional tag filters.
 */
package com.fenlerel.psn_domain.model.sort_filter

import com.fenlerel.core_domain.domain.model.SliderOperator
import com.fenlerel.tags_domain.model.sort_filter.TagsSortFilterData

data class PSNGamesSortFilterData(
    val sortType : PSNGameSortType,
    val platforms : List<PSNPlatformSortType>,
    val percentOperator : SliderOperator,
    val percentComplete : Int,
    val tags : TagsSortFilterData?
){
    companion object{
        /**
         * The default sorts by RECENTLY_PLAYED, with an empty platform list, GREATER_OR_EQUAL at 0
         * and null tags.
         */
        val default = PSNGamesSortFilterData(
            sortType = PSNGameSortType.RECENTLY_PLAYED,
            platforms = listOf(),
            percentOperator = SliderOperator.GREATER_OR_EQUAL,
            percentComplete = 0,
            tags = null
        )
    }
}
