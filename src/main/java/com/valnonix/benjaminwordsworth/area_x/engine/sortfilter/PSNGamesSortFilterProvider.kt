/*
 * Turns stored PSN game sort and platform-filter settings into a two-section sort-filter
 * description, and reads the user's choices back. sortFilterContent builds section 0 from the
 * offered sort types and section 1 from the platforms. It adds one auto-deselect rule tied to the
 * first platform row, and its initial selections follow the same section order.
 * psnGameSortFilterData takes the two selection lists back, writes any changes into the given
 * settings object, and returns that object only when something changed.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.sortfilter

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNGameSortType
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNPlatformSortType
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.AutoDeselectSortFilterRule
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.IndexPath
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.SortFilterContent
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.SortFilterData
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.SortFilterResult
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.SortFilterRule
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.psn.PSNGamesSortFilterData

class PSNGamesSortFilterProvider(private val availableSortTypes: List<PSNGameSortType>,
                                 private val platforms: List<PSNPlatformSortType>) {

    fun sortFilterContent(psnGamesSortFilterData: PSNGamesSortFilterData): SortFilterContent {
        // indexOf gives -1 when the stored sort type is not among availableSortTypes, and that
        // value becomes the initial sort selection.
        val selectedSortIndex = availableSortTypes.indexOf(psnGamesSortFilterData.sortType)


        val sortSectionData = SortFilterData(
            AppContext.instance.getString(R.string.psn_sort_type_subtitle),
            availableSortTypes,
            0,
            false,
            false,
            true,
            emptyList(),
            0
        )

        // Row positions, not values, are collected: with platforms [A, B, C] and stored platforms
        // containing only C, this yields [2].
        val selectedPlatforms = ArrayList<Int>()
        platforms.forEachIndexed { index, platform ->
            if (psnGamesSortFilterData.platforms.contains(platform)) {
                selectedPlatforms.add(index)
            }
        }
        // When no stored platform matches, row 0 is preselected, which is the same row the
        // deselect rule uses as its trigger.
        if (selectedPlatforms.isEmpty()) {
            selectedPlatforms.add(0)
        }

        val platformsSectionData = SortFilterData(
            AppContext.instance.getString(R.string.psn_platform_filter_subtitle),
            platforms,
            1,
            true,
            false,
            true,
            listOf(0),
            0,
            false
        )

        val rules = rules()

        // Selections are listed per section in the same order as the data list, and both levels
        // are mutable because the coordinator replaces and edits them in place.
        return SortFilterContent(listOf(sortSectionData, platformsSectionData), rules, mutableListOf(mutableListOf(selectedSortIndex), selectedPlatforms))
    }

    fun psnGameSortFilterData(selectionResult: SortFilterResult?,
                              currentPSNGameSortFilterData: PSNGamesSortFilterData): PSNGamesSortFilterData? {

        // Only a result with exactly two section selections is read; a null result or any other
        // count returns null.
        if (selectionResult?.selectedItems?.size == 2) {
            var hasChanged = false

            // Only the first selected sort row counts, and PSNGameSortType.type receives null when
            // the sort section has no selection.
            val sortType = PSNGameSortType.type(selectionResult.selectedItems[0].firstOrNull()?.value)
            if (sortType != currentPSNGameSortFilterData.sortType) {
                // The passed-in settings object is changed directly rather than copied.
                currentPSNGameSortFilterData.sortTypeInt = sortType.value
                hasChanged = true
            }

            // Values are mapped to known platform types, with unknown ones dropped, then sorted
            // and joined, so the CSV does not depend on tap order: picking values 3 then 1 gives
            // "1,3".
            val selectedPlatforms = selectionResult.selectedItems[1]
                .mapNotNull { platform -> PSNPlatformSortType.type(platform.value) }
                .sortedBy { it.value }
                .map { platform -> platform.value }
                .joinToString(",")

            if (selectedPlatforms != currentPSNGameSortFilterData.platformsCsv) {
                currentPSNGameSortFilterData.platformsCsv = selectedPlatforms
                hasChanged = true
            }

            if (hasChanged) {
                return currentPSNGameSortFilterData
            }
        }
        return null
    }

    private fun rules(): List<SortFilterRule> {

        // Selecting the first platform row deselects all other platform rows
        val autoDeselectTargetIndexPaths = ArrayList<IndexPath>()
        // Targets are every platform row after the first in section 1; with a single platform the
        // range 1..0 is empty and the rule has no targets.
        for (index in 1..platforms.size - 1) {
            autoDeselectTargetIndexPaths.add(IndexPath(index, 1))
        }

        val selectedIndexPaths = listOf(IndexPath(0, 1))

        val autoDeselectSortFilterRule = AutoDeselectSortFilterRule(autoDeselectTargetIndexPaths, selectedIndexPaths, false)
        return listOf(autoDeselectSortFilterRule)
    }
}
