/*
 * Builds the two-section sort and filter sheet for a profile's trophy list, and turns the user's
 * choices back into duration and trophy-type data. sortFilterContent makes section 0 a single
 * duration choice and section 1 the trophy types, with rules that keep row 0 of section 1 apart
 * from its other rows. trophyDurationSortFilterData expects results in that same section order and
 * returns new data only when the choice differs from the current one.
 */
package com.fenlerel.playstation_network_domain.util

import com.fenlerel.playstation_network_domain.R
import com.fenlerel.psn_domain.model.sort_filter.PSNDurationType
import com.fenlerel.psn_domain.model.sort_filter.PSNProfileTrophyDurationSortFilterData
import com.fenlerel.psn_domain.model.sort_filter.PSNTrophyTypeFilter
import com.fenlerel.sort_filter_domain.model.SortFilterContent
import com.fenlerel.sort_filter_domain.model.SortFilterResult
import com.fenlerel.sort_filter_domain.model.SortFilterSection
import com.fenlerel.sort_filter_domain.model.SortFilterSectionResult
import com.fenlerel.sort_filter_domain.model.options.SortFilterOptionItem
import com.fenlerel.sort_filter_domain.model.rules.AutoDeselectSortFilterRule
import com.fenlerel.sort_filter_domain.model.rules.IndexPath
import com.fenlerel.sort_filter_domain.model.rules.SortFilterRule

object PSNProfileSortFilterProvider {

    fun sortFilterContent(data: PSNProfileTrophyDurationSortFilterData): SortFilterContent {
        // The current duration is found by its position in PSNDurationType.entries, so the items
        // below must follow that same order for the selected index to match.
        val durationIndex = PSNDurationType.entries.indexOf(data.duration)

        // This is a single-choice section. Each item's tag carries the duration value that
        // trophyDurationSortFilterData reads back.
        val section1 = SortFilterSection.SortFilterOptions(
            title = R.string.sort_trophies_by,
            items = PSNDurationType.entries.map {
                SortFilterOptionItem(
                    title = it.title,
                    iconResId = it.icon,
                    tag = it.value
                )
            },
            premiumIndexes = listOf(1),
            selectedIndexes = listOf(durationIndex)
        )

        val types = PSNTrophyTypeFilter.ORDER
        val selectedTypeIndexes = mutableListOf<Int>()
        // Collects the position in ORDER of every type found in the current data. If none match,
        // the section falls back to selecting row 0.
        types.forEachIndexed { index, type ->
            if (data.trophyFilterTypes.contains(type)) {
                selectedTypeIndexes.add(index)
            }
        }

        // This is a multi-select section that cannot end with nothing chosen. Its premium range
        // starts at 1, so row 0 is the only row outside it.
        val section2 = SortFilterSection.SortFilterOptions(
            title = R.string.filter_by_trophy_group,
            items = types.map {
                SortFilterOptionItem(
                    title = it.title,
                    iconResId = it.icon,
                    tag = it.value
                )
            },
            multiSelect = true,
            canSelectNone = false,
            premiumIndexes = (1..types.size).toList(),
            selectedIndexes = selectedTypeIndexes.ifEmpty { listOf(0) }
        )

        return SortFilterContent(
            rows = listOf(section1, section2),
            rules = rules(types)
        )
    }

    fun trophyDurationSortFilterData(
        result: SortFilterResult,
        current: PSNProfileTrophyDurationSortFilterData
    ): PSNProfileTrophyDurationSortFilterData? {
        // A result that does not have exactly two sections, or whose sections are not options
        // results, yields null, the same as an unchanged selection.
        return if (result.selections.size == 2) {
            val trophyDurationResult = result.selections[0]
            val trophyTypeResult = result.selections[1]

            if (trophyDurationResult is SortFilterSectionResult.SortFilterOptionsResult && trophyTypeResult is SortFilterSectionResult.SortFilterOptionsResult) {
                val durationType = PSNDurationType.duration(trophyDurationResult.selectedTags.firstOrNull())

                // An empty selection, or one that includes ALL, collapses to just ALL. Tags that
                // PSNTrophyTypeFilter.type cannot resolve are dropped.
                val types = if (trophyTypeResult.selectedTags.isEmpty()) {
                    listOf(PSNTrophyTypeFilter.ALL)
                } else {
                    val allTypes = trophyTypeResult.selectedTags.mapNotNull { PSNTrophyTypeFilter.type(it) }
                    if (allTypes.contains(PSNTrophyTypeFilter.ALL)) {
                        listOf(PSNTrophyTypeFilter.ALL)
                    } else {
                        allTypes
                    }
                }

                // Both lists are sorted by value before they are compared. So picking types B then
                // A, against stored A and B, counts as no change and returns null.
                if (durationType != current.duration || types.sortedBy { it.value } != (current.trophyFilterTypes.sortedBy { it.value })) {
                    return PSNProfileTrophyDurationSortFilterData(
                        duration = durationType,
                        trophyFilterTypes = types
                    )
                }

                null
            } else {
                null
            }
        } else {
            null
        }
    }

    private fun rules(
        trophyTypes: List<PSNTrophyTypeFilter>
    ): List<SortFilterRule> {
        // Every row of section 1 except the first
        val filterAllRow1Array = mutableListOf<IndexPath>()
        for (index in 1 until trophyTypes.size) {
            filterAllRow1Array.add(IndexPath(
                row = index,
                section = 1
            ))
        }

        // Selecting any later row of section 1 deselects row 0, and rule2 does the reverse, so row
        // 0 and the other rows are never left selected together. needsAllToBeSelectedForAction is
        // false, so a single selected row is enough to trigger the rule.
        val rule1 = AutoDeselectSortFilterRule(
            selectedIndexes = filterAllRow1Array,
            targetIndexes = listOf(IndexPath(0, 1)),
            needsAllToBeSelectedForAction = false
        )

        val rule2 = AutoDeselectSortFilterRule(
            selectedIndexes = listOf(IndexPath(0, 1)),
            targetIndexes = filterAllRow1Array,
            needsAllToBeSelectedForAction = false
        )

        return listOf(rule1, rule2)
    }
}
