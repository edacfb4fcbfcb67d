/*
 * Turns award sort/filter settings into the three-section content shown to the user, and turns the
 * user's selections back into settings. sortFilterContent emits the filter-type, sort and tag
 * sections in that order. xbnAwardSortFilterData reads the selections by those same positions, so
 * the two methods must change together. The second method returns fresh data only when something
 * differs from the current settings, and null otherwise.
 */
package com.fenlerel.xbox_network_domain.util

import com.fenlerel.sort_filter_domain.model.SortFilterContent
import com.fenlerel.sort_filter_domain.model.SortFilterResult
import com.fenlerel.sort_filter_domain.model.SortFilterSaveOption
import com.fenlerel.sort_filter_domain.model.SortFilterSection
import com.fenlerel.sort_filter_domain.model.SortFilterSectionResult
import com.fenlerel.sort_filter_domain.model.options.SortFilterOptionItem
import com.fenlerel.tags_domain.util.TagsSortFilterUtil
import com.fenlerel.xbn_domain.model.sort_filter.award.XBNAwardFilterType
import com.fenlerel.xbn_domain.model.sort_filter.award.XBNAwardSortFilterData
import com.fenlerel.xbn_domain.model.sort_filter.award.XBNAwardSortType
import com.fenlerel.xbox_network_domain.R

object XBNAwardsSortFilterProvider {

    fun sortFilterContent(data: XBNAwardSortFilterData, canSaveNewList: Boolean): SortFilterContent {
        val filterTypeValues = XBNAwardFilterType.entries
        // Every enum value becomes an option in declaration order, so the index of the current
        // filter type selects that type's own row.
        val filterTypeIndex = filterTypeValues.indexOf(data.filterType)
        val filterTypes = filterTypeValues.map { SortFilterOptionItem(it.title, it.icon, it.value) }
        val filterTypeSection = SortFilterSection.SortFilterOptions(
            title = R.string.filter_awards_by_type,
            items = filterTypes,
            canSelectNone = false,
            selectedIndexes = listOf(filterTypeIndex)
        )

        val sortValues = XBNAwardSortType.entries
        val sortIndex = sortValues.indexOf(data.sortType)
        val sorts = sortValues.map { SortFilterOptionItem(it.title, it.icon, it.value) }
        val sortSection = SortFilterSection.SortFilterOptions(
            title = R.string.sort_awards_by,
            items = sorts,
            selectedIndexes = listOf(sortIndex)
        )

        val tagSection = SortFilterSection.SortFilterTags(
            title = R.string.filter_with_tagged_games,
            data = data.gameTags
        )

        val sections = listOf(filterTypeSection, sortSection, tagSection)
        // Saving as a new list is offered only when the caller allows it, and it comes before the
        // plain save button.
        val saveOptions = if (canSaveNewList) {
            listOf(SortFilterSaveOption.SAVE_NEW_LIST, SortFilterSaveOption.SAVE)
        } else {
            listOf(SortFilterSaveOption.SAVE)
        }

        return SortFilterContent(
            rows = sections,
            buttons = saveOptions
        )
    }

    fun xbnAwardSortFilterData(result: SortFilterResult, current: XBNAwardSortFilterData?): XBNAwardSortFilterData? {
        // A result that does not have exactly three sections, of the expected kinds and in
        // filter-type, sort, tag order, yields null.
        if (result.selections.size == 3) {
            val typeSection = result.selections[0]
            val sortSection = result.selections[1]
            val tagSection = result.selections[2]

            if (sortSection is SortFilterSectionResult.SortFilterOptionsResult &&
                typeSection is SortFilterSectionResult.SortFilterOptionsResult &&
                tagSection is SortFilterSectionResult.SortFilterTagsResult) {
                // Only the first selected value of each options section is used. If nothing is
                // selected, type() receives null.
                val sort = XBNAwardSortType.type(sortSection.selectedTags.firstOrNull())
                val type = XBNAwardFilterType.type(typeSection.selectedTags.firstOrNull())

                // The conditions short-circuit, so tag changes are checked only when the sort and
                // filter type both match the current data. When current is null, sort is compared
                // with null, so a non-null sort makes the condition true and new data is built.
                if (sort != current?.sortType || type != current.filterType ||
                    TagsSortFilterUtil.haveTagsBeenUpdated(
                        current = current.gameTags,
                        updated = tagSection.data
                    )) {
                    return XBNAwardSortFilterData(
                        filterType = type,
                        sortType = sort,
                        gameTags = tagSection.data
                    )
                }
            }
        }

        return null
    }
}
