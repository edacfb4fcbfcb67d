/*
 * Builds a five-row sort and filter screen from the current trophy settings, and turns the
 * screen's result back into new settings. sortFilterContent maps each option list into rows in a
 * fixed order: sort, trophy type, earned state, rarity, tags. psnTrophiesSortFilterData reads the
 * result back by those same positions, so the row order in both methods and in rules must stay in
 * step. A null return from psnTrophiesSortFilterData means the result was malformed or nothing
 * changed.
 */
package com.fenlerel.playstation_network_domain.util

import com.fenlerel.playstation_network_domain.R
import com.fenlerel.psn_domain.model.sort_filter.PSNEarnedType
import com.fenlerel.psn_domain.model.sort_filter.PSNRaritySortType
import com.fenlerel.psn_domain.model.sort_filter.PSNTrophiesSortFilterData
import com.fenlerel.psn_domain.model.sort_filter.PSNTrophySortType
import com.fenlerel.psn_domain.model.sort_filter.PSNTrophyTypeFilter
import com.fenlerel.sort_filter_domain.model.SortFilterContent
import com.fenlerel.sort_filter_domain.model.SortFilterResult
import com.fenlerel.sort_filter_domain.model.SortFilterSection
import com.fenlerel.sort_filter_domain.model.SortFilterSectionResult
import com.fenlerel.sort_filter_domain.model.options.SortFilterOptionItem
import com.fenlerel.sort_filter_domain.model.rules.AutoDeselectSortFilterRule
import com.fenlerel.sort_filter_domain.model.rules.IndexPath
import com.fenlerel.sort_filter_domain.model.rules.SortFilterRule
import com.fenlerel.tags_domain.util.TagsSortFilterUtil

object PSNTrophySortFilterProvider {

    fun sortFilterContent(data: PSNTrophiesSortFilterData): SortFilterContent {
        val sectionSort = PSNTrophySortType.ORDER
        // The selected index is the current sort type's position in ORDER; indexOf gives -1 when
        // it is absent.
        val selection = sectionSort.indexOf(data.trophySortType)
        val sort = SortFilterSection.SortFilterOptions(
            title = R.string.sort_trophies_by,
            items = sectionSort.map { SortFilterOptionItem(title = it.title, iconResId = it.icon, tag = it.value) },
            selectedIndexes = listOf(selection)
        )

        val sectionFilter = PSNTrophyTypeFilter.ORDER
        // Collects the ORDER position of every trophy type in the current data; for example, a
        // match at positions 2 and 3 gives [2, 3].
        var tSelection = mutableListOf<Int>()
        sectionFilter.forEachIndexed { i, style ->
            if (data.trophyFilterTypes.contains(style)) {
                tSelection.add(i)
            }
        }
        // Falls back to item 0 when nothing matched, because this row is built with canSelectNone
        // = false.
        if (tSelection.isEmpty()) { tSelection = mutableListOf(0) }
        // premiumIndexes runs from 1 through size, for example [1, 2, 3, 4] for four items, so
        // index 0 is the only index not listed.
        val filter = SortFilterSection.SortFilterOptions(
            title = R.string.filter_by_trophy_group,
            items = sectionFilter.map { SortFilterOptionItem(title = it.title, iconResId = it.icon, tag = it.value)},
            multiSelect = true,
            canSelectNone = false,
            selectedIndexes = tSelection,
            premiumIndexes = (1..sectionFilter.size).toList()
        )

        val sectionEarnedType = PSNEarnedType.ORDER
        // Same lookup as the sort row: the current earned state's position in ORDER, or -1 if it
        // is absent.
        val eSelection = sectionEarnedType.indexOf(data.earnedState)
        val earned = SortFilterSection.SortFilterOptions(
            title = R.string.filter_by_earned_state,
            items = sectionEarnedType.map { SortFilterOptionItem(title = it.title, iconResId = it.icon, tag = it.value) },
            selectedIndexes = listOf(eSelection),
            premiumIndexes = (1..sectionEarnedType.size).toList()
        )

        // Rarities use the enum's declaration order, and rules receives this same list, so its row
        // indexes match the items shown here.
        val sectionRarities = PSNRaritySortType.entries
        var selection1 = mutableListOf<Int>()
        sectionRarities.forEachIndexed { i, style ->
            if (data.rarities.contains(style)) { selection1.add(i) }
        }
        if (selection1.isEmpty()) { selection1 = mutableListOf(0) }
        val rarities = SortFilterSection.SortFilterOptions(
            title = R.string.filter_by_rarity,
            items = sectionRarities.map { SortFilterOptionItem(title = it.title, iconResId = it.icon, tag = it.value) },
            multiSelect = true,
            canSelectNone = false,
            selectedIndexes = selection1,
            premiumIndexes = (1..sectionRarities.size).toList()
        )

        // The tags row carries the current tags through unchanged; reading it back is left to
        // TagsSortFilterUtil.
        val sectionTags = SortFilterSection.SortFilterTags(
            data = data.tags
        )

        // The position in this list is the section index: rules targets sections 1 and 3, and
        // psnTrophiesSortFilterData reads positions 0 to 4.
        return SortFilterContent(
            rows = listOf(sort, filter, earned, rarities, sectionTags),
            rules = rules(sectionRarities, sectionFilter)
        )
    }

    /**
     * Expects exactly five section results in the row order that sortFilterContent produces, with
     * the tags result last, and returns null otherwise. It also returns null when the result
     * matches the current settings.
     */
    fun psnTrophiesSortFilterData(result: SortFilterResult, current: PSNTrophiesSortFilterData): PSNTrophiesSortFilterData? {
        if (result.selections.size != 5) return null
        val wrappedSort = result.selections[0]
        val wrappedFilter = result.selections[1]
        val wrappedEarned = result.selections[2]
        val wrappedRarity = result.selections[3]
        val wrappedTags = result.selections[4]


        if (wrappedSort !is SortFilterSectionResult.SortFilterOptionsResult) { return null }
        if (wrappedFilter !is SortFilterSectionResult.SortFilterOptionsResult) { return null }
        if (wrappedEarned !is SortFilterSectionResult.SortFilterOptionsResult) { return null }
        if (wrappedRarity !is SortFilterSectionResult.SortFilterOptionsResult) { return null }
        if (wrappedTags !is SortFilterSectionResult.SortFilterTagsResult) { return null }

        // Only the first selected tag counts for the single-choice sort and earned rows.
        val newSort = PSNTrophySortType.type(value = wrappedSort.selectedTags.firstOrNull())
        val newEarned = PSNEarnedType.type(value = wrappedEarned.selectedTags.firstOrNull())
        // An empty selection, or one that contains ALL, collapses to [ALL]; for example, [ALL, X]
        // becomes [ALL]. Tags with no matching type are dropped by mapNotNull.
        val newFilters = if (wrappedFilter.selectedTags.isEmpty()) { listOf(PSNTrophyTypeFilter.ALL) } else {
            val ftypes = wrappedFilter.selectedTags.mapNotNull { PSNTrophyTypeFilter.type(value = it) }
            if (ftypes.contains(PSNTrophyTypeFilter.ALL)) { listOf(PSNTrophyTypeFilter.ALL) } else { ftypes }
        }
        val newRarity = if (wrappedRarity.selectedTags.isEmpty()) { listOf(PSNRaritySortType.ALL) } else {
            val rs = wrappedRarity.selectedTags.mapNotNull { PSNRaritySortType.type(value = it) }
            if (rs.contains(PSNRaritySortType.ALL)) { listOf(PSNRaritySortType.ALL) } else { rs }
        }
        val newTags = wrappedTags.data

        // Lists are compared after sorting by value, so picking the same items in a different
        // order, such as [A, B] against [B, A], does not count as a change.
        val changed = (newSort != current.trophySortType)
                || (newEarned != current.earnedState)
               || (newRarity.sortedBy { it.value } != current.rarities.sortedBy { it.value })
               || (newFilters.sortedBy { it.value } != current.trophyFilterTypes.sortedBy { it.value })
               || (
                      TagsSortFilterUtil.haveTagsBeenUpdated(
                          current = current.tags,
                          updated = wrappedTags.data
                     )
               )

        if (changed) {
            // The stored lists are built from the raw selected tags; newFilters and newRarity are
            // used only to detect a change.
            val sortFilterTypes =  wrappedFilter.selectedTags.map { PSNTrophyTypeFilter.type(value = it) }
            val raritySortFilterTypes =  wrappedRarity.selectedTags.mapNotNull { PSNRaritySortType.type(value = it) }

            return PSNTrophiesSortFilterData(
                trophySortType = newSort,
                trophyFilterTypes = sortFilterTypes,
                earnedState = newEarned,
                rarities = raritySortFilterTypes,
                tags = newTags
            )
        }

        return null
    }

    // Picking "all" (item 0) deselects the specific items of its section, and picking a specific item deselects "all".
    private fun rules(
        rarities: List<PSNRaritySortType>,
        trophyTypes: List<PSNTrophyTypeFilter>
    ): List<SortFilterRule> {
        // Covers every trophy-type row after the first in section 1; for example, four types give
        // rows 1, 2 and 3.
        val trophyDisable = (1..<trophyTypes.size).map { IndexPath(row = it, section = 1) }
        val allTrophies = IndexPath(row = 0, section = 1)
        val trophy1 = AutoDeselectSortFilterRule(
            trophyDisable,
            listOf(allTrophies),
            false
        )
        // Mirror of trophy1 with the two lists swapped, so the exclusivity works in both
        // directions.
        val trophy2 = AutoDeselectSortFilterRule(
            listOf(allTrophies),
            trophyDisable,
            false
        )

        // Section 3 is the rarity row, at the same position it holds in sortFilterContent's rows.
        val rarityDisable = (1..<rarities.size).map { IndexPath(row = it, section = 3) }
        val allRarities = IndexPath(row = 0, section = 3)
        val rarity1 = AutoDeselectSortFilterRule(
            rarityDisable,
            listOf(allRarities),
            false
        )
        // Mirror of rarity1 with the two lists swapped.
        val rarity2 = AutoDeselectSortFilterRule(
            listOf(allRarities),
            rarityDisable,
            false
        )

        return listOf(trophy1, trophy2, rarity1, rarity2)
    }
}
