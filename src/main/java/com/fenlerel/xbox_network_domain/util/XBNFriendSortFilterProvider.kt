/*
 * Builds the friend sort/filter content, a sort section followed by a tag section, and converts
 * the user's result back into friend settings. xbnFriendSortFilterData reads the selections by
 * those same two positions. It returns new data only when the sort or the tags differ from the
 * current settings, and null otherwise.
 */
package com.fenlerel.xbox_network_domain.util

import com.fenlerel.sort_filter_domain.model.SortFilterContent
import com.fenlerel.sort_filter_domain.model.SortFilterResult
import com.fenlerel.sort_filter_domain.model.SortFilterSection
import com.fenlerel.sort_filter_domain.model.SortFilterSectionResult
import com.fenlerel.sort_filter_domain.model.options.SortFilterOptionItem
import com.fenlerel.tags_domain.util.TagsSortFilterUtil
import com.fenlerel.xbn_domain.model.sort_filter.XBNFriendSortFilterData
import com.fenlerel.xbn_domain.model.sort_filter.XBNFriendSortType
import com.fenlerel.xbox_network_domain.R

object XBNFriendSortFilterProvider {

    fun sortFilterContent(data: XBNFriendSortFilterData): SortFilterContent {
        // Only these two sorts are offered. If the current sort is neither of them, indexOf
        // returns -1 as the selected index.
        val sortValues = listOf(
            XBNFriendSortType.ALPHABETICAL,
            XBNFriendSortType.GAMERSCORE,
        )
        val sortIndex = sortValues.indexOf(data.sortType)
        val sorts = sortValues.map { SortFilterOptionItem(it.title, it.icon, it.value) }
        val sortSection = SortFilterSection.SortFilterOptions(
            title = R.string.sort_friends_by,
            items = sorts,
            selectedIndexes = listOf(sortIndex)
        )

        val tagSection = SortFilterSection.SortFilterTags(
            data = data.tags
        )

        val sections = listOf(sortSection, tagSection)

        // No buttons are passed, so the save options come from SortFilterContent's defaults.
        return SortFilterContent(rows = sections)
    }

    fun xbnFriendSortFilterData(result: SortFilterResult, current: XBNFriendSortFilterData): XBNFriendSortFilterData? {
        if (result.selections.size == 2) {
            val sortSection = result.selections[0]
            val tagSection = result.selections[1]

            if (sortSection is SortFilterSectionResult.SortFilterOptionsResult &&
                tagSection is SortFilterSectionResult.SortFilterTagsResult) {
                val sort = XBNFriendSortType.sortType(sortSection.selectedTags.firstOrNull())
                // Unlike the award version, the tag check runs every time, but the outcome is the
                // same: any change to the sort or the tags builds new data that carries the
                // updated tags.
                val haveTagsBeenUpdated = TagsSortFilterUtil.haveTagsBeenUpdated(
                    current = current.tags,
                    updated = tagSection.data
                )

                if (sort != current.sortType || haveTagsBeenUpdated) {
                    return XBNFriendSortFilterData(
                        sortType = sort,
                        tags = tagSection.data
                    )
                }
            }
        }

        return null
    }

}
