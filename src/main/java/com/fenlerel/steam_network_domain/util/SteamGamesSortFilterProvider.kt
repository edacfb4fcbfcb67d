/*
 * Converts between Steam games sort/filter data and the generic sort/filter model.
 * sortFilterContent builds a single tags section from the current data. steamGamesSortFilterData
 * reads the user's result back and returns new data only when the tags have changed.
 */
package com.fenlerel.steam_network_domain.util

import com.fenlerel.sort_filter_domain.model.SortFilterContent
import com.fenlerel.sort_filter_domain.model.SortFilterResult
import com.fenlerel.sort_filter_domain.model.SortFilterSection
import com.fenlerel.sort_filter_domain.model.SortFilterSectionResult
import com.fenlerel.steam_domain.model.sort_filter.SteamGamesSortFilterData
import com.fenlerel.tags_domain.model.sort_filter.TagsSortFilterData
import com.fenlerel.tags_domain.util.TagsSortFilterUtil

object SteamGamesSortFilterProvider {
    fun sortFilterContent(data: SteamGamesSortFilterData): SortFilterContent {
        return SortFilterContent(
            rows = listOf(
                SortFilterSection.SortFilterTags(
                    data = data.tags
                )
            )
        )
    }

    fun steamGamesSortFilterData(
        result: SortFilterResult,
        current: SteamGamesSortFilterData
    ): SteamGamesSortFilterData? {
        // Only a result with exactly one section that is the tags result is considered. Any other
        // shape, or tags unchanged from current, yields null, so callers can treat null as nothing
        // to apply.
        if (result.selections.size == 1) {
            (result.selections[0] as? SortFilterSectionResult.SortFilterTagsResult)?.let { tagsSelection ->
                if (TagsSortFilterUtil.haveTagsBeenUpdated(current.tags, tagsSelection.data)) {
                    return SteamGamesSortFilterData(
                        tags = tagsSelection.data
                    )
                }
            }
        }
        return null
    }
}
