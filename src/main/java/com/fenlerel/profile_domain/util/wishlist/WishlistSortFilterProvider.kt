/*
 * Converts between the wishlist's own sort and filter settings and the generic sort-filter sheet
 * model, in both directions. sortFilterContent builds three rows in a fixed order: sort options,
 * filter options, then tags. Each option carries its enum value as a tag. wishlistSortFilterData
 * reads a sheet result back by the same positions and tags, so the two functions must stay in
 * step; reordering rows in one breaks the other. No state is kept between calls.
 */
package com.fenlerel.profile_domain.util.wishlist

import com.fenlerel.areax_user_domain.model.wishlist.WishlistFilterType
import com.fenlerel.areax_user_domain.model.wishlist.WishlistSortFilterData
import com.fenlerel.areax_user_domain.model.wishlist.WishlistSortType
import com.fenlerel.profile_domain.R
import com.fenlerel.sort_filter_domain.model.SortFilterContent
import com.fenlerel.sort_filter_domain.model.SortFilterResult
import com.fenlerel.sort_filter_domain.model.SortFilterSection
import com.fenlerel.sort_filter_domain.model.SortFilterSectionResult
import com.fenlerel.sort_filter_domain.model.options.SortFilterOptionItem
import com.fenlerel.tags_domain.util.TagsSortFilterUtil

object WishlistSortFilterProvider {

    fun sortFilterContent(data: WishlistSortFilterData): SortFilterContent {
        val sortByOptions = WishlistSortType.entries.toTypedArray()
        // selectedIndexes holds the one position of the current sort in declaration order; for
        // example, the third constant gives listOf(2).
        val selectedSort = sortByOptions.indexOf(data.sortType)
        val sortBy = SortFilterSection.SortFilterOptions(
            title = R.string.sort_games_by,
            items = sortByOptions.map {
                // The tag carries the enum's value, and wishlistSortFilterData passes it back
                // through WishlistSortType.type or WishlistFilterType.type.
                SortFilterOptionItem(
                    title = it.title,
                    iconResId = it.icon,
                    tag = it.value
                )
            },
            selectedIndexes = listOf(selectedSort)
        )

        val filterByOptions = WishlistFilterType.entries.toTypedArray()
        val selectedFilter = filterByOptions.indexOf(data.filterType)
        val filterBy = SortFilterSection.SortFilterOptions(
            title = R.string.filter_games_by,
            items = filterByOptions.map {
                SortFilterOptionItem(
                    title = it.title,
                    iconResId = it.icon,
                    tag = it.value
                )
            },
            selectedIndexes = listOf(selectedFilter)
        )

        val tags = SortFilterSection.SortFilterTags(
            data = data.tags
        )

        // Row order is a contract: wishlistSortFilterData reads index 0 as sort, 1 as filter and 2
        // as tags.
        return SortFilterContent(
            rows = listOf(sortBy, filterBy, tags)
        )
    }


    fun wishlistSortFilterData(
        result: SortFilterResult,
        current: WishlistSortFilterData
    ): WishlistSortFilterData? {
        // A result that does not have exactly three sections, or has sections of the wrong kind at
        // those positions, yields null.
        return if (result.selections.size == 3) {
            val sort = result.selections[0]
            val filter = result.selections[1]
            val tags = result.selections[2]
            if (
                sort is SortFilterSectionResult.SortFilterOptionsResult &&
                filter is SortFilterSectionResult.SortFilterOptionsResult &&
                tags is SortFilterSectionResult.SortFilterTagsResult
            ) {
                // Only the first selected tag counts; an empty selection passes null to type.
                val sortType = WishlistSortType.type(sort.selectedTags.firstOrNull())
                val filterType = WishlistFilterType.type(filter.selectedTags.firstOrNull())
                // Returning null when sort, filter and tags all match current tells the caller
                // there is nothing to apply. Any single change produces a whole new data object
                // built from the result.
                if (sortType != current.sortType || filterType != current.filterType ||
                    TagsSortFilterUtil.haveTagsBeenUpdated(current.tags, tags.data)
                ) {
                    WishlistSortFilterData(
                        sortType = sortType,
                        filterType = filterType,
                        tags = tags.data
                    )
                } else null
            } else null
        } else null
    }

}
