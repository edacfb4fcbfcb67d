/*
 * One tag filter entry, holding the tag's id, its name and an include or exclude mode.
 */
package com.fenlerel.tags_domain.model.sort_filter

data class TagSortFilterData(
    val tagId: String,
    val tagName: String,
    val filterType: ListTagFilterType
)
