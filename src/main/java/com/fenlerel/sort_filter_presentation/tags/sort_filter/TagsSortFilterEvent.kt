/*
 * User actions on the tags sort/filter screen, as a sealed hierarchy so a when over them can be
 * exhaustive.
 */
package com.fenlerel.sort_filter_presentation.tags.sort_filter

import com.fenlerel.tags_domain.model.sort_filter.ListTagsOperator

sealed class TagsSortFilterEvent {
    data class OnOperatorSelected(val operator: ListTagsOperator) : TagsSortFilterEvent()
    /**
     * Each tag toggle carries the tag id and a selected flag.
     */
    data class OnFilterWithTagSelected(val tagId: String, val selected: Boolean) : TagsSortFilterEvent()
    data class OnFilterWithoutTagSelected(val tagId: String, val selected: Boolean) : TagsSortFilterEvent()
}
