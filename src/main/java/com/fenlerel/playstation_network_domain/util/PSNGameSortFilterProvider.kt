/*
 * Turns saved PlayStation game sort and filter settings into a four-section sort/filter screen
 * description, and turns that screen's result back into settings. sortFilterContent builds the
 * sections in a fixed order: sort options, percent-complete slider, platform options, then tags.
 * psnGamesSortFilterData reads the selections back by position, so the two methods must keep the
 * same section order. rules ties the platform section's "all" option to its specific platform
 * options.
 */
package com.fenlerel.playstation_network_domain.util

import com.fenlerel.core_domain.domain.model.SliderOperator
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.playstation_network_domain.R
import com.fenlerel.psn_domain.model.sort_filter.PSNGameSortType
import com.fenlerel.psn_domain.model.sort_filter.PSNGamesSortFilterData
import com.fenlerel.psn_domain.model.sort_filter.PSNPlatformSortType
import com.fenlerel.sort_filter_domain.model.SortFilterContent
import com.fenlerel.sort_filter_domain.model.SortFilterResult
import com.fenlerel.sort_filter_domain.model.SortFilterSaveOption
import com.fenlerel.sort_filter_domain.model.SortFilterSection
import com.fenlerel.sort_filter_domain.model.SortFilterSectionResult
import com.fenlerel.sort_filter_domain.model.options.SortFilterOptionItem
import com.fenlerel.sort_filter_domain.model.rules.AutoDeselectSortFilterRule
import com.fenlerel.sort_filter_domain.model.rules.IndexPath
import com.fenlerel.sort_filter_domain.model.rules.SortFilterRule
import com.fenlerel.tags_domain.util.TagsSortFilterUtil

object PSNGameSortFilterProvider {
    fun sortFilterContent(data: PSNGamesSortFilterData, canSaveNewList: Boolean): SortFilterContent {
        val sortTypes = PSNGameSortType.ORDER
        // indexOf yields -1 when data.sortType is not in ORDER, and that value goes straight into
        // selectedIndexes.
        val initialSelectedSortOption = sortTypes.indexOf(data.sortType)
        val sortOptions = sortTypes.map {
            SortFilterOptionItem(
                title = it.title,
                iconResId = it.icon,
                tag = it.value
            )
        }
        val sortOptionsSection = SortFilterSection.SortFilterOptions(
            title = R.string.sort_games_by,
            items = sortOptions,
            selectedIndexes = listOf(initialSelectedSortOption)
        )

        val platformTypes = PSNPlatformSortType.ORDER
        val initialSelectedPlatformTags = mutableListOf<Int>()
        // Each option index is kept when its platform is in data.platforms, so the selection
        // follows ORDER, not the order of data.platforms.
        platformTypes.forEachIndexed { index, platformFilterType ->
            if (data.platforms.contains(platformFilterType)) initialSelectedPlatformTags.add(index)
        }
        // If no saved platform matches, for example when data.platforms is empty, the section
        // opens with index 0 selected.
        if (initialSelectedPlatformTags.isEmpty()) initialSelectedPlatformTags.add(0)
        val platformOptions = platformTypes.map {
            SortFilterOptionItem(
                title = null,
                iconResId = it.icon,
                tag = it.value
            )
        }
        val platformSection = SortFilterSection.SortFilterOptions(
            title = R.string.filter_by_platform,
            items = platformOptions,
            multiSelect = true,
            selectedIndexes = initialSelectedPlatformTags
        )

        // psnGamesSortFilterData reads results by these positions (0 sort, 1 slider, 2 platform, 3
        // tags), so reordering this list breaks parsing.
        val sections = listOf(
            sortOptionsSection,
            SortFilterSection.SortFilterSliderData(
                UIText.StringResource(R.string.filter_by_percent_complete),
                true,
                data.percentComplete,
                0,
                0,
                100,
                data.percentComplete / 100f,
                data.percentOperator,
                SliderOperator.GREATER_OR_EQUAL,
                listOf(
                    SliderOperator.GREATER_OR_EQUAL,
                    SliderOperator.LESS_OR_EQUAL,
                    SliderOperator.EQUAL
                ),
                "%",
                null
            ),
            platformSection,
            SortFilterSection.SortFilterTags(data = data.tags)
        )

        // SAVE is always offered, and SAVE_NEW_LIST is placed before it only when canSaveNewList
        // is true.
        val saveOptions = if (canSaveNewList) listOf(SortFilterSaveOption.SAVE_NEW_LIST, SortFilterSaveOption.SAVE)
        else listOf(SortFilterSaveOption.SAVE)

        return SortFilterContent(
            rows = sections,
            buttons = saveOptions,
            rules = rules(platformTypes)
        )
    }

    fun psnGamesSortFilterData(
        result: SortFilterResult,
        current: PSNGamesSortFilterData?
    ): PSNGamesSortFilterData? {
        // Anything other than exactly four selections of the expected section types gives null.
        if (result.selections.size == 4) {
            val sortSection = result.selections[0]
            val percCompleteSection = result.selections[1]
            val platformSection = result.selections[2]
            val tagSection = result.selections[3]

            if (
                sortSection is SortFilterSectionResult.SortFilterOptionsResult &&
                platformSection is SortFilterSectionResult.SortFilterOptionsResult &&
                percCompleteSection is SortFilterSectionResult.SortFilterSliderResult &&
                tagSection is SortFilterSectionResult.SortFilterTagsResult
            ) {
                val sortType = PSNGameSortType.type(sortSection.selectedTags.firstOrNull())
                // No platform selection means ALL, and ALL beside specific platforms collapses to
                // ALL alone; for example, [ALL, PS5] becomes [ALL].
                val platforms = if (platformSection.selectedTags.isEmpty()) listOf(PSNPlatformSortType.ALL)
                else {
                    val platformTypes = platformSection.selectedTags.mapNotNull  { value ->
                        PSNPlatformSortType.type(value)
                    }
                    if (platformTypes.contains(PSNPlatformSortType.ALL)) listOf(PSNPlatformSortType.ALL)
                    else platformTypes
                }
                val percComplete = percCompleteSection.value
                val percOperator = percCompleteSection.operator
                // A null current always counts as a change, so the first result is never
                // discarded.
                val isPercCompleteUpdated = current == null || percComplete != current.percentComplete || percOperator != current.percentOperator

                val tags = tagSection.data

                // Platforms are compared after sorting by value, so the same set picked in a
                // different order is not a change. Null means nothing differs from current, so
                // callers can skip saving.
                return if (
                    sortType != current?.sortType ||
                    platforms.sortedBy { it.value } != current?.platforms?.sortedBy { it.value } ||
                    isPercCompleteUpdated ||
                    TagsSortFilterUtil.haveTagsBeenUpdated(current?.tags, tags)
                ) {
                    PSNGamesSortFilterData(sortType, platforms, percOperator, percComplete, tags)
                } else null
            } else return null
        } else return null
    }

    // Selecting any specific platform deselects "all" (index 0), and selecting "all" deselects every specific platform
    private fun rules(platformTypes: List<PSNPlatformSortType>): List<SortFilterRule> {
        // Paths cover every platform index except 0. The constant 2 equals platformSection's
        // position in the sections list.
        val allTypes = mutableListOf<IndexPath>()
        platformTypes.indices.forEach { index ->
            if (index > 0) allTypes.add(IndexPath(index, 2))
        }

        // Both rules use needsAllToBeSelectedForAction = false, so selecting any one source path
        // is enough to trigger the deselection.
        return listOf(
            AutoDeselectSortFilterRule(
                allTypes,
                targetIndexes = listOf(IndexPath(0, 2)),
                needsAllToBeSelectedForAction = false
            ),
            AutoDeselectSortFilterRule(
                listOf(IndexPath(0, 2)),
                targetIndexes = allTypes,
                needsAllToBeSelectedForAction = false
            ),
        )
    }
}
