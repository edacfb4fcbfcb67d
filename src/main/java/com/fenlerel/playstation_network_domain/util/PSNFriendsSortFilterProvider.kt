/*
 * Converts friends' tag filter data to and from the generic sort/filter sheet model. It builds a
 * sheet with a single tags section, and turns the sheet's result back into new data only when the
 * tags actually changed.
 */
package com.fenlerel.playstation_network_domain.util

import com.fenlerel.psn_domain.model.sort_filter.PSNFriendsSortFilterData
import com.fenlerel.sort_filter_domain.model.SortFilterContent
import com.fenlerel.sort_filter_domain.model.SortFilterResult
import com.fenlerel.sort_filter_domain.model.SortFilterSection
import com.fenlerel.sort_filter_domain.model.SortFilterSectionResult
import com.fenlerel.tags_domain.util.TagsSortFilterUtil

object PSNFriendsSortFilterProvider {
    fun sortFilterContent(data: PSNFriendsSortFilterData): SortFilterContent {
        return SortFilterContent(
            listOf(
                SortFilterSection.SortFilterTags(
                    data = data.tags
                )
            )
        )
    }

    fun psnFriendsSortFilterData(
        result: SortFilterResult,
        current: PSNFriendsSortFilterData
    ): PSNFriendsSortFilterData? {
        // Only a result with exactly one section is read; a result with zero or several sections
        // yields null.
        if (result.selections.size == 1) {
            when (val selection = result.selections.first()) {
                is SortFilterSectionResult.SortFilterTagsResult -> if (TagsSortFilterUtil.haveTagsBeenUpdated(current.tags, selection.data)) {
                    return PSNFriendsSortFilterData(selection.data)
                }
                else -> {
                    /* no action */
                }
            }
        }

        // Null signals no update: the section count was not one, the section was of another type,
        // or the tags were unchanged.
        return null
    }
}
