/*
 * Converts between the XBN duration-graph filter data and the generic sort/filter sheet model.
 * graphScoreSortFilterContent builds two option rows, duration and then rarity, with each row's
 * current value pre-selected. graphDurationSortFilterData reads the selections back in that same
 * row order and returns new data only when something changed.
 */
package com.fenlerel.xbox_network_domain.util

import com.fenlerel.sort_filter_domain.model.SortFilterContent
import com.fenlerel.sort_filter_domain.model.SortFilterResult
import com.fenlerel.sort_filter_domain.model.SortFilterSection
import com.fenlerel.sort_filter_domain.model.SortFilterSectionResult
import com.fenlerel.sort_filter_domain.model.options.SortFilterOptionItem
import com.fenlerel.xbn_domain.model.sort_filter.XBNDurationGraphSortFilterData
import com.fenlerel.xbn_domain.model.sort_filter.XBNDurationType
import com.fenlerel.xbn_domain.model.sort_filter.XBNRaritySortType
import com.fenlerel.xbox_network_domain.R

object XBNProfileSortFilterProvider {
    fun graphScoreSortFilterContent(
        data: XBNDurationGraphSortFilterData
    ): SortFilterContent {
        val durationSection = SortFilterSection.SortFilterOptions(
            title = R.string.sort_gamerscore_by,
            items = XBNDurationType.entries.map {
                // Each tag is the enum's value, which graphDurationSortFilterData maps back to an
                // enum, so tags and those lookups must stay in step.
                SortFilterOptionItem(
                    title = it.title,
                    iconResId = it.icon,
                    tag = it.value,
                )
            },
            selectedIndexes = listOf(
                XBNDurationType.entries.indexOf(data.duration)
            ),
            premiumIndexes = listOf(1)
        )

        val raritySection = SortFilterSection.SortFilterOptions(
            title = R.string.filter_by_rarity,
            items = XBNRaritySortType.entries.map {
                SortFilterOptionItem(
                    title = it.title,
                    iconResId = it.icon,
                    tag = it.value
                )
            },
            selectedIndexes = listOf(
                XBNRaritySortType.entries.indexOf(
                    data.rarityType
                )
            ),
            premiumIndexes = (1..XBNRaritySortType.entries.size).toList()
        )

        // Rows are read back by position, so duration must stay at index 0 and rarity at index 1.
        return SortFilterContent(
            rows = listOf(
                durationSection,
                raritySection,
            )
        )
    }

    /**
     * Returns null if the result does not have exactly two sections, if either section is not an
     * options result, or if neither choice differs from current. For example, confirming the same
     * duration and rarity gives null, so callers can treat a non-null result as a change.
     */
    fun graphDurationSortFilterData(
        result: SortFilterResult,
        current: XBNDurationGraphSortFilterData,
    ): XBNDurationGraphSortFilterData? {
        if (result.selections.size != 2) {
            return null
        }

        val periodResult = result.selections[0]
        val rarityResult = result.selections[1]

        if (periodResult is SortFilterSectionResult.SortFilterOptionsResult
            && rarityResult is SortFilterSectionResult.SortFilterOptionsResult
        ) {
            // Only the first selected tag in each row is used, and an empty selection passes null
            // to the lookup.
            val duration = XBNDurationType.duration(periodResult.selectedTags.firstOrNull())
            val rarity = XBNRaritySortType.type(rarityResult.selectedTags.firstOrNull())

            if (duration != current.duration || rarity != current.rarityType) {
                return XBNDurationGraphSortFilterData(
                    duration = duration,
                    rarityType = rarity,
                )
            }
        }

        return null
    }
}
