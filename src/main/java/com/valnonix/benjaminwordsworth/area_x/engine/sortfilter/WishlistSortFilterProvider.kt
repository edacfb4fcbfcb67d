/*
 * Builds the wishlist sort/filter content with two single-choice sections, sort type and filter
 * type, and no rules. wishlistSortFilterData reads the result by position, 0 for sort and 1 for
 * filter. It writes changed values into current's Int fields and returns current if anything
 * changed, otherwise null.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.sortfilter

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.lists.WishlistFilterType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.WishlistSortType
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.SortFilterContent
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.SortFilterData
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.SortFilterResult
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.SortFilterRule
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.WishlistSortFilterData

class WishlistSortFilterProvider {

    fun sortFilterContent(data: WishlistSortFilterData): SortFilterContent {

        val sortTypes = WishlistSortType.values()
        val filterTypes = WishlistFilterType.values()

        // indexOfFirst returns -1 when the current type is not among the enum values, and that -1
        // is passed on as the selection.
        val sortTypeIndex = sortTypes.indexOfFirst { it == data.sortType }
        val filterTypeIndex = filterTypes.indexOfFirst { it == data.filterType }

        val sortData = SortFilterData(
            AppContext.instance.getString(R.string.psn_sort_type_subtitle),
            sortTypes.toList(),
            0,
            false,
            false,
            true,
            emptyList(),
            0
        )

        val filterData = SortFilterData(
            AppContext.instance.getString(R.string.filter_games_by),
            filterTypes.toList(),
            1,
            false,
            false,
            true,
            emptyList(),
            0
        )

        val items = listOf(
            sortData,
            filterData,
        )

        val rules = emptyList<SortFilterRule>()

        // Each inner list holds the selected row indices for the item at the same position in
        // items.
        val index = mutableListOf(
            mutableListOf(sortTypeIndex),
            mutableListOf(filterTypeIndex)
        )

        return SortFilterContent(
            items,
            rules,
            index
        )
    }

    fun wishlistSortFilterData(
        result: SortFilterResult?,
        current: WishlistSortFilterData
    ): WishlistSortFilterData? {

        val expectedSize = 2

        // The size check makes the direct [0] and [1] indexing below stay in bounds.
        if (result != null && result.selectedItems.size == expectedSize) {

            var modified = false

            // An empty section gives a null value, and type() returns a nullable result; the null
            // check below skips the update in that case.
            val selectedSortType = result.selectedItems[0].firstOrNull()
            val sortTypeInstance = WishlistSortType.type(selectedSortType?.value)
            if (sortTypeInstance != current.sortType && sortTypeInstance != null) {

                current.sortTypeInt = sortTypeInstance.value

                modified = true
            }

            // Same handling as the sort section, applied to the filter section at position 1.
            val selectedFilterType = result.selectedItems[1].firstOrNull()
            val filterTypeInstance = WishlistFilterType.type(selectedFilterType?.value)
            if (filterTypeInstance != current.filterType && filterTypeInstance != null) {

                current.filterTypeInt = filterTypeInstance.value

                modified = true
            }

            // current has already been mutated at this point; returning null tells the caller
            // nothing changed.
            if (modified) {
                return current
            }
        }

        return null
    }
}
