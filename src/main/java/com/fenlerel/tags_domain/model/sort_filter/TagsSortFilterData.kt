/*
 * Groups tag filter entries with the operator that combines them as all or any.
 */
package com.fenlerel.tags_domain.model.sort_filter

data class TagsSortFilterData(
    val tags: List<TagSortFilterData>,
    val operator: ListTagsOperator
)
