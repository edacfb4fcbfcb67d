/*
 * Converts between saved trophy cabinet sort and filter data and the generic sort/filter sheet
 * model, in both directions. sortFilterContent builds six sections in a fixed order: sort, trophy
 * group, earned state, rarity, game tags and trophy tags. It also adds two save buttons and the
 * auto-deselect rules. psnTrophyCabinetSortFilterData reads a result back by those same positions.
 * Section positions are relied on in three places: the rows list, the indexed casts in the reverse
 * mapping, and the section numbers 1 and 3 in rules. Reordering sections means changing all three.
 */
package com.fenlerel.playstation_network_domain.util

import com.fenlerel.playstation_network_domain.R
import com.fenlerel.psn_domain.model.sort_filter.PSNEarnedType
import com.fenlerel.psn_domain.model.sort_filter.PSNRaritySortType
import com.fenlerel.psn_domain.model.sort_filter.PSNTrophyCabinetSortFilterData
import com.fenlerel.psn_domain.model.sort_filter.PSNTrophySortType
import com.fenlerel.psn_domain.model.sort_filter.PSNTrophyTypeFilter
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

object PSNTrophyCabinetSortFilterProvider {

    /**
     * Builds the sheet with the saved choices pre-selected. Each option's tag is its enum value,
     * and that tag is what the reverse mapping hands to the type lookups. The sort section's
     * selected index is the position of data.sortType in the same five-item list, or -1 if it is
     * absent.
     */
    fun sortFilterContent(
        data: PSNTrophyCabinetSortFilterData,
    ) = SortFilterContent(
        rows = listOf(
            SortFilterSection.SortFilterOptions(
                title = R.string.sort_trophies_by,
                items = listOf(
                    PSNTrophySortType.EARNED_RECENT,
                    PSNTrophySortType.PROGRESS,
                    PSNTrophySortType.RARITY,
                    PSNTrophySortType.COMMON,
                    PSNTrophySortType.EARNED_FIRST,
                ).map { SortFilterOptionItem(
                    title = it.title,
                    iconResId = it.icon,
                    tag = it.value
                ) },
                selectedIndexes = listOf(
                    listOf(
                        PSNTrophySortType.EARNED_RECENT,
                        PSNTrophySortType.PROGRESS,
                        PSNTrophySortType.RARITY,
                        PSNTrophySortType.COMMON,
                        PSNTrophySortType.EARNED_FIRST,
                    ).indexOf(data.sortType)
                ),
            ),
            SortFilterSection.SortFilterOptions(
                title = R.string.filter_by_trophy_group,
                items = PSNTrophyTypeFilter.ORDER.map {
                    // Trophy group options follow PSNTrophyTypeFilter.ORDER, so an index picked on
                    // screen maps back to the same ORDER entry. The section allows several picks
                    // but not zero, and its premiumIndexes count upward from 1, leaving index 0
                    // out.
                    SortFilterOptionItem(
                        title = it.title,
                        iconResId = it.icon,
                        tag = it.value
                    )
                },
                multiSelect = true,
                canSelectNone = false,
                premiumIndexes = (1..PSNTrophyTypeFilter.ORDER.size).map { it },
                selectedIndexes = PSNTrophyTypeFilter.ORDER.mapIndexedNotNull { index, type ->
                    if (data.trophyTypes.contains(type)) {
                        // Keeps the ORDER position of each saved type. If none of the saved types
                        // appears in ORDER, the ifEmpty below selects index 0, the first ORDER
                        // entry.
                        index
                    } else null
                }.ifEmpty { listOf(0) },
            ),
            SortFilterSection.SortFilterOptions(
                title = R.string.filter_by_earned_state,
                items = PSNEarnedType.ORDER.map {
                    // Earned state is single-select. Its one selected index comes from indexOf,
                    // which gives -1 when data.earnedState is not in ORDER.
                    SortFilterOptionItem(
                        title = it.title,
                        iconResId = it.icon,
                        tag = it.value
                    )
                },
                premiumIndexes = (1..PSNEarnedType.ORDER.size).map { it },
                selectedIndexes = listOf(
                    PSNEarnedType.ORDER.indexOf(data.earnedState)
                ),
            ),
            SortFilterSection.SortFilterOptions(
                title = R.string.filter_by_rarity,
                items = PSNRaritySortType.entries.map {
                    // Rarity options use PSNRaritySortType entries in declaration order. The same
                    // entries list is passed to rules, so option positions and rule indexes line
                    // up.
                    SortFilterOptionItem(
                        title = it.title,
                        iconResId = it.icon,
                        tag = it.value
                    )
                },
                multiSelect = true,
                canSelectNone = false,
                premiumIndexes = (1..PSNRaritySortType.entries.size).map { it },
                selectedIndexes = PSNRaritySortType.entries.mapIndexedNotNull { index, type ->
                    if (data.rarities.contains(type)) {
                        // As with trophy groups, an empty match falls back to index 0.
                        index
                    } else null
                }.ifEmpty { listOf(0) },
            ),
            SortFilterSection.SortFilterTags(
                title = R.string.filter_with_tagged_games,
                data = data.gameTags,
            ),
            SortFilterSection.SortFilterTags(
                title = R.string.filter_with_tagged_trophies,
                data = data.trophyTags,
            ),
        ),
        buttons = listOf(
            SortFilterSaveOption.SAVE_NEW_LIST,
            SortFilterSaveOption.SAVE,
        ),
        rules = rules(
            rarities = PSNRaritySortType.entries,
            trophyTypes = PSNTrophyTypeFilter.ORDER
        )
    )

    /**
     * Returns null when the result lacks exactly six sections of the expected kinds in the
     * expected order, or when nothing differs from current. Once the shape check passes, a null
     * current always counts as a change.
     */
    fun psnTrophyCabinetSortFilterData(
        result: SortFilterResult,
        current: PSNTrophyCabinetSortFilterData?,
    ): PSNTrophyCabinetSortFilterData? {
        return if (
            result.selections.count() == 6 &&
            result.selections[0] is SortFilterSectionResult.SortFilterOptionsResult &&
            result.selections[1] is SortFilterSectionResult.SortFilterOptionsResult &&
            result.selections[2] is SortFilterSectionResult.SortFilterOptionsResult &&
            result.selections[3] is SortFilterSectionResult.SortFilterOptionsResult &&
            result.selections[4] is SortFilterSectionResult.SortFilterTagsResult &&
            result.selections[5] is SortFilterSectionResult.SortFilterTagsResult
        ) {
            // The checks above guarantee these casts succeed, and indexes 0 to 5 match the row
            // order in sortFilterContent.
            val sortResult = result.selections[0] as SortFilterSectionResult.SortFilterOptionsResult
            val groupResult = result.selections[1] as SortFilterSectionResult.SortFilterOptionsResult
            val earnedResult = result.selections[2] as SortFilterSectionResult.SortFilterOptionsResult
            val rarityResult = result.selections[3] as SortFilterSectionResult.SortFilterOptionsResult
            val gamesResult = result.selections[4] as SortFilterSectionResult.SortFilterTagsResult
            val trophiesResult = result.selections[5] as SortFilterSectionResult.SortFilterTagsResult

            // Single-select sections contribute their first selected tag, or null when none is
            // selected, and that value is passed to type unchanged.
            val sortType = PSNTrophySortType.type(sortResult.selectedTags.firstOrNull())
            // Normalizes the group selection for comparison only. No selected tag becomes [ALL],
            // tags that type cannot resolve are dropped, and any selection containing ALL
            // collapses to [ALL]. For example, ALL plus one specific group compares as just [ALL].
            val sortGroup = groupResult.selectedTags.takeIf { it.isEmpty() }?.let {
                listOf(PSNTrophyTypeFilter.ALL)
            } ?: groupResult.selectedTags.mapNotNull { PSNTrophyTypeFilter.type(it) }.let { groups ->
                if (groups.any { it == PSNTrophyTypeFilter.ALL }) {
                    listOf(PSNTrophyTypeFilter.ALL)
                } else groups
            }
            val earnedState = PSNEarnedType.type(earnedResult.selectedTags.firstOrNull())
            // Rarity gets the same normalization as trophy groups.
            val rarity = rarityResult.selectedTags.takeIf { it.isEmpty() }?.let {
                listOf(PSNRaritySortType.ALL)
            } ?: rarityResult.selectedTags.mapNotNull { PSNRaritySortType.type(it) }.let { rarities ->
                if (rarities.any { it == PSNRaritySortType.ALL }) {
                    listOf(PSNRaritySortType.ALL)
                } else rarities
            }

            // Lists are sorted by value before comparing, so picking the same options in a
            // different order does not count as a change. Tag sections defer to
            // TagsSortFilterUtil.
            if (
                current == null ||
                sortType != current.sortType ||
                earnedState != current.earnedState ||
                rarity.sortedBy { it.value } != current.rarities.sortedBy { it.value } ||
                sortGroup.sortedBy { it.value } != current.trophyTypes.sortedBy { it.value } ||
                TagsSortFilterUtil.haveTagsBeenUpdated(current.gameTags, gamesResult.data) ||
                TagsSortFilterUtil.haveTagsBeenUpdated(current.trophyTags, trophiesResult.data)
            ) {
                // The stored lists come from the raw selected tags, not from the normalized
                // sortGroup and rarity used in the comparison. An empty selection is therefore
                // stored as an empty list.
                PSNTrophyCabinetSortFilterData(
                    sortType = sortType,
                    trophyTypes = groupResult.selectedTags.map { PSNTrophyTypeFilter.type(it) },
                    earnedState = earnedState,
                    rarities = rarityResult.selectedTags.mapNotNull { PSNRaritySortType.type(it) },
                    gameTags = gamesResult.data,
                    trophyTags = trophiesResult.data
                )
            } else null
        } else null
    }

    // Picking a specific option deselects the "all" option at index 0 of its section, and vice versa.
    private fun rules(
        rarities: List<PSNRaritySortType>,
        trophyTypes: List<PSNTrophyTypeFilter>,
    ): List<SortFilterRule> = listOf(
        AutoDeselectSortFilterRule(
            selectedIndexes = trophyTypes.indices.drop(1).map { IndexPath(it, 1) },
            targetIndexes = listOf(IndexPath(0, 1)),
            false,
        ),
        AutoDeselectSortFilterRule(
            selectedIndexes = listOf(IndexPath(0, 1)),
            targetIndexes = trophyTypes.indices.drop(1).map { IndexPath(it, 1) },
            false,
        ),
        AutoDeselectSortFilterRule(
            selectedIndexes = rarities.indices.drop(1).map { IndexPath(it, 3) },
            targetIndexes = listOf(IndexPath(0, 3)),
            false,
        ),
        AutoDeselectSortFilterRule(
            selectedIndexes = listOf(IndexPath(0, 3)),
            targetIndexes = rarities.indices.drop(1).map { IndexPath(it, 3) },
            false,
        ),
    )
}
