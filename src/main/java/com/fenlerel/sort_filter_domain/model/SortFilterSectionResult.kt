/*
 * Result of one sort/filter section in one of three shapes: tag data that may be null, a list of
 * integers in selectedTags, or a slider value with its operator.
 */
package com.fenlerel.sort_filter_domain.model

import com.fenlerel.core_domain.domain.model.SliderOperator
import com.fenlerel.tags_domain.model.sort_filter.TagsSortFilterData

sealed class SortFilterSectionResult {
    data class SortFilterTagsResult(
        val data: TagsSortFilterData?
    ): SortFilterSectionResult()

    data class SortFilterOptionsResult(
        val selectedTags: List<Int>
    ): SortFilterSectionResult()

    data class SortFilterSliderResult(
        val value: Int,
        val operator: SliderOperator
    ): SortFilterSectionResult()
}
