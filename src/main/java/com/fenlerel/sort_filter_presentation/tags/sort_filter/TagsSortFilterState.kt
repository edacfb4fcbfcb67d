/*
 * State for the tags sort/filter screen; by default the tag list is empty, the operator is
 * ANY_SELECTED_TAGS and its title is UIText.Empty.
 */
package com.fenlerel.sort_filter_presentation.tags.sort_filter

import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.tags_domain.model.sort_filter.ListTagsOperator

data class TagsSortFilterState(
    val tags: List<TagsSortFilterItem> = emptyList(),
    val operator: ListTagsOperator = ListTagsOperator.ANY_SELECTED_TAGS,
    val operatorTitle: UIText = UIText.Empty
)
