/*
 * Decides whether a tags sort-filter selection has changed. It compares the operator and each
 * tag's id and filter type, ignores tag order, and returns true on any difference.
 */
package com.fenlerel.tags_domain.util

import com.fenlerel.tags_domain.model.sort_filter.TagsSortFilterData

object TagsSortFilterUtil {
    fun haveTagsBeenUpdated(current: TagsSortFilterData?, updated: TagsSortFilterData?): Boolean {
        // Null means no selection: null to null is unchanged, and null to non-null counts as a
        // change.
        if (current == null) return updated != null
        if (updated == null) return true
        if (current.operator != updated.operator) return true

        // Compare tags independent of their order
        val sortedCurrent = current.tags.sortedBy { it.tagId }
        val sortedUpdated = updated.tags.sortedBy { it.tagId }

        if (sortedCurrent.size != sortedUpdated.size) return true

        sortedCurrent.forEachIndexed { index, currentTag ->
            val updatedTag = sortedUpdated[index]
            if (currentTag.tagId != updatedTag.tagId) return true
            if (currentTag.filterType != updatedTag.filterType) return true
        }

        return false
    }
}
