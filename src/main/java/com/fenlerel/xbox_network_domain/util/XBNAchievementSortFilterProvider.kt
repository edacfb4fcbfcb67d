/*
 * Maps an achievement list's sort and filter state to the generic sort/filter sheet and back.
 * sortFilterContent builds five rows in a fixed order: sort options, rarity, earned state,
 * gamerscore slider, and one untitled tag row. xbnAchievementsSortFilterData reads a
 * SortFilterResult by those same positions and returns new XBNAchievementSortFilterData only when
 * something differs from current, and null otherwise. Unlike the collection variant, current is
 * required here, and the content carries no save buttons.
 */
package com.fenlerel.xbox_network_domain.util

import com.fenlerel.core_domain.domain.model.SliderOperator
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.sort_filter_domain.model.SortFilterContent
import com.fenlerel.sort_filter_domain.model.SortFilterResult
import com.fenlerel.sort_filter_domain.model.SortFilterSection
import com.fenlerel.sort_filter_domain.model.SortFilterSectionResult
import com.fenlerel.sort_filter_domain.model.options.SortFilterOptionItem
import com.fenlerel.tags_domain.util.TagsSortFilterUtil
import com.fenlerel.xbn_domain.model.sort_filter.XBNAchievementSortFilterData
import com.fenlerel.xbn_domain.model.sort_filter.XBNAchievementSortType
import com.fenlerel.xbn_domain.model.sort_filter.XBNEarnedType
import com.fenlerel.xbn_domain.model.sort_filter.XBNRaritySortType
import com.fenlerel.xbox_network_domain.R

object XBNAchievementSortFilterProvider {

    /**
     * Builds the rows from data. The slider's sliderValue is gamerscoreComplete over maxGamerscore
     * as floats, so 300 of 1200 gives 0.25. A maxGamerscore of 0 yields NaN or Infinity without
     * throwing.
     */
    fun sortFilterContent(
        data: XBNAchievementSortFilterData,
        maxGamerscore: Int
    ): SortFilterContent {

        // SORT BY
        val sortByTypes = listOf(
            XBNAchievementSortType.STANDARD,
            XBNAchievementSortType.REVERSE,
            XBNAchievementSortType.PROGRESS,
            XBNAchievementSortType.RARITY,
            XBNAchievementSortType.COMMON,
            XBNAchievementSortType.EARNED_RECENT,
            XBNAchievementSortType.EARNED_FIRST,
            XBNAchievementSortType.ALPHABETICAL
        )
        // The selection is the current sort type's position among these eight types. A type that
        // is not listed gives -1, which is passed on as is.
        val sortByIndex = sortByTypes.indexOf(data.sortType)
        val sortByOptions = sortByTypes.map {
            SortFilterOptionItem(
                title = it.title,
                iconResId = it.icon,
                tag = it.value
            )
        }

        val sortByOptionsSection = SortFilterSection.SortFilterOptions(
            title = R.string.sort_achievements_by,
            items = sortByOptions,
            selectedIndexes = listOf(sortByIndex)
        )


        // RARITY FILTER
        val rarityTypes = XBNRaritySortType.entries
        // Rarity options follow XBNRaritySortType's declaration order, and the current choice is
        // read from the rarityFilter field.
        val rarityIndex = rarityTypes.indexOf(data.rarityFilter)
        val rarityOptions = rarityTypes.map {
            SortFilterOptionItem(
                title = it.title,
                iconResId = it.icon,
                tag = it.value
            )
        }

        // premiumIndexes mark positions 1 and 2 of the rarity entries.
        val rarityOptionsSection = SortFilterSection.SortFilterOptions(
            title = R.string.filter_by_rarity,
            items = rarityOptions,
            premiumIndexes = listOf(1, 2),
            selectedIndexes = listOf(rarityIndex)
        )

        // EARNED FILTER
        val earnedTypes = XBNEarnedType.ORDER
        // Earned options and their indexes come from XBNEarnedType.ORDER, so every position in
        // this row depends on that list.
        val earnedIndex = earnedTypes.indexOf(data.earnedState)
        val earnedOptions = earnedTypes.map {
            SortFilterOptionItem(
                title = it.title,
                iconResId = it.icon,
                tag = it.value
            )
        }

        // premiumIndexes mark positions 1, 2 and 3 of ORDER, one more position than the collection
        // screen marks.
        val earnedFilterOptionsSection = SortFilterSection.SortFilterOptions(
            title = R.string.filter_by_earned_state,
            items = earnedOptions,
            premiumIndexes = listOf(1, 2, 3),
            selectedIndexes = listOf(earnedIndex)
        )

        // GAMERSCORE
        val gamerscoreSection = SortFilterSection.SortFilterSliderData(
            title = UIText.StringResource(R.string.filter_by_gamerscore),
            requiresPro = true,
            value = data.gamerscoreComplete,
            minValue = 0,
            defaultValue = 0,
            maxValue = maxGamerscore,
            sliderValue = data.gamerscoreComplete.toFloat() / maxGamerscore.toFloat(),
            selectedOperator = data.gamerscoreOperator,
            defaultOperator = SliderOperator.GREATER_OR_EQUAL,
            availableOperators = listOf(
                SliderOperator.GREATER_OR_EQUAL,
                SliderOperator.LESS_OR_EQUAL,
                SliderOperator.EQUAL
            ),
            valueTypeSymbol = "",
            valueTypeIcon = com.fenlerel.xbn_domain.R.drawable.ic_xbox_gamer_score
        )

        // TAGS
        val tagSection = SortFilterSection.SortFilterTags(
            data = data.tags
        )

        // This row order is the contract that xbnAchievementsSortFilterData reads back. Changing
        // it without updating the index checks there makes every result return null.
        return SortFilterContent(
            rows = listOf(
                sortByOptionsSection,
                rarityOptionsSection,
                earnedFilterOptionsSection,
                gamerscoreSection,
                tagSection
            )
        )
    }

    /**
     * Converts the sheet result into new list state, or returns null if the shape is wrong or
     * nothing differs from current.
     */
    fun xbnAchievementsSortFilterData(
        result: SortFilterResult,
        current: XBNAchievementSortFilterData
    ): XBNAchievementSortFilterData? {
        // Requires exactly five selections, typed like the rows of sortFilterContent, and the
        // casts below rely on this check.
        if (result.selections.size == 5 &&
            result.selections[0] is SortFilterSectionResult.SortFilterOptionsResult &&
            result.selections[1] is SortFilterSectionResult.SortFilterOptionsResult &&
            result.selections[2] is SortFilterSectionResult.SortFilterOptionsResult &&
            result.selections[3] is SortFilterSectionResult.SortFilterSliderResult &&
            result.selections[4] is SortFilterSectionResult.SortFilterTagsResult
        ) {
            val sort =
                result.selections[0] as SortFilterSectionResult.SortFilterOptionsResult
            // Only the first selected tag of each options row is read, and a row with none
            // selected hands null to the lookup.
            val sortType = XBNAchievementSortType.type(
                sort.selectedTags.firstOrNull()
            )

            val rarity =
                result.selections[1] as SortFilterSectionResult.SortFilterOptionsResult
            val rarityType = XBNRaritySortType.type(
                rarity.selectedTags.firstOrNull()
            )

            val earned =
                result.selections[2] as SortFilterSectionResult.SortFilterOptionsResult
            // The earned lookup is given ALL as an explicit default.
            val earnedState = XBNEarnedType.type(
                value = earned.selectedTags.firstOrNull(),
                default = XBNEarnedType.ALL
            )

            val scoreData =
                result.selections[3] as SortFilterSectionResult.SortFilterSliderResult
            // Either a new value or a new operator marks the gamerscore as changed. For example,
            // going from 500 with GREATER_OR_EQUAL to 500 with EQUAL counts as a change.
            val gamerscoreChanged = scoreData.value != current.gamerscoreComplete ||
                    scoreData.operator != current.gamerscoreOperator

            val tagsResult =
                result.selections[4] as SortFilterSectionResult.SortFilterTagsResult

            // Any single difference returns new data, and the tag lists are compared through
            // TagsSortFilterUtil.
            if (sortType != current.sortType ||
                rarityType != current.rarityFilter ||
                earnedState != current.earnedState ||
                gamerscoreChanged ||
                TagsSortFilterUtil.haveTagsBeenUpdated(
                    current = current.tags,
                    updated = tagsResult.data
                )
            ) {
                // Every field comes from the result, so the returned object replaces current as a
                // whole.
                return XBNAchievementSortFilterData(
                    sortType = sortType,
                    rarityFilter = rarityType,
                    earnedState = earnedState,
                    tags = tagsResult.data,
                    gamerscoreOperator = scoreData.operator,
                    gamerscoreComplete = scoreData.value
                )
            } else {
                // Null means the result matches current in every compared field.
                return null
            }
        } else {
            // Null also means the result did not have the expected five-row shape.
            return null
        }
    }
}
