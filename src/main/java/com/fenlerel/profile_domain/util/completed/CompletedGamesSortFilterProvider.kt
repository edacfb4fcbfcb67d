/*
 * Builds the sort-and-filter sheet for completed games from the saved settings, and turns the
 * sheet's result back into settings. completedGamesSortFilterContent lays out three sections in a
 * fixed order: sort type, platform, then tags. completedGamesSortFilterData reads the selections
 * back by those same positions, so the two methods must change together. The platform section
 * always puts ALL at index 0, and rules links that index with every other platform index.
 */
package com.fenlerel.profile_domain.util.completed

import com.fenlerel.areax_user_domain.model.completed.CompletedGamesSortFilterData
import com.fenlerel.areax_user_domain.model.completed.CompletedGamesSortType
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.profile_domain.R
import com.fenlerel.sort_filter_domain.model.SortFilterContent
import com.fenlerel.sort_filter_domain.model.SortFilterResult
import com.fenlerel.sort_filter_domain.model.SortFilterSection
import com.fenlerel.sort_filter_domain.model.SortFilterSectionResult
import com.fenlerel.sort_filter_domain.model.options.SortFilterOptionItem
import com.fenlerel.sort_filter_domain.model.rules.AutoDeselectSortFilterRule
import com.fenlerel.sort_filter_domain.model.rules.IndexPath
import com.fenlerel.sort_filter_domain.model.rules.SortFilterRule
import com.fenlerel.tags_domain.util.TagsSortFilterUtil

object CompletedGamesSortFilterProvider {

    fun completedGamesSortFilterContent(
        data: CompletedGamesSortFilterData,
        completedPlatforms: List<Platform>,
    ): SortFilterContent {
        // Position of the saved sort type in enum order. This matches the order of the sort items
        // built just below.
        val checkedIndex = CompletedGamesSortType.entries.indexOfFirst { it == data.sortType }
        // Sort options
        val sortAndGroupOptions = SortFilterSection.SortFilterOptions(
            title = R.string.sort_games_by,
            items = CompletedGamesSortType.entries.map { SortFilterOptionItem(it.getTitle(), iconResId = it.getIcon(), tag = it.value) },
            selectedIndexes = listOf(checkedIndex),
        )
        // Filter by platform
        val platforms = completedPlatforms
            .filter { it != Platform.ALL }
            .toMutableList()
        // ALL is removed and then put back at the front, so it appears once and sits at index 0.
        // The fallback selection and the rules both expect it there.
        platforms.add(0, Platform.ALL)
        val selectedPlatformIndexes = mutableListOf<Int>()
        // If no platforms are saved, or ALL is among them, only ALL is selected. Otherwise each
        // offered platform found in the saved set is selected at its own index.
        if (data.platforms.isNotEmpty() && !data.platforms.contains(Platform.ALL)) {
            platforms.forEachIndexed { index, platform ->
                if (data.platforms.contains(platform)) selectedPlatformIndexes.add(index)
            }
        } else {
            selectedPlatformIndexes.add(0)
        }
        // Saved platforms that are not offered select nothing. For example, saved [X] with X
        // absent from completedPlatforms falls back to ALL, so the section never starts empty.
        if (selectedPlatformIndexes.isEmpty()) selectedPlatformIndexes.add(0)
        val filterByPlatform = SortFilterSection.SortFilterOptions(
            title = R.string.filter_by_platform,
            items = platforms.map { SortFilterOptionItem(it.title, iconResId = it.logoFlat, tag = it.value) },
            multiSelect = true,
            selectedIndexes = selectedPlatformIndexes,
        )
        // Tags
        val filterByTags = SortFilterSection.SortFilterTags(
            data = data.tags,
        )
        // The rows sit at indexes 0, 1 and 2. The rules are given section 1 so they target the
        // platform row.
        return SortFilterContent(
            rows = listOf(sortAndGroupOptions, filterByPlatform, filterByTags),
            rules = rules(platforms, 1)
            ,
        )
    }

    fun completedGamesSortFilterData(
        result: SortFilterResult,
        current: CompletedGamesSortFilterData,
    ): CompletedGamesSortFilterData? {
        // Returns null when there are not exactly three sections or when a section has an
        // unexpected type.
        if (result.selections.size != 3) return null
        val sortAndGroupResult = result.selections[0]
        val platformResult = result.selections[1]
        val tagResult = result.selections[2]
        return if (sortAndGroupResult is SortFilterSectionResult.SortFilterOptionsResult &&
            platformResult is SortFilterSectionResult.SortFilterOptionsResult &&
            tagResult is SortFilterSectionResult.SortFilterTagsResult
        ) {
            val sortType = CompletedGamesSortType.type(sortAndGroupResult.selectedTags.firstOrNull())
            // Unknown tags map to NONE and are dropped. An empty list, or ALL chosen together with
            // others, collapses to [ALL]; for example, [ALL, X] becomes [ALL], while [ALL] alone
            // stays as it is.
            val platforms = platformResult.selectedTags.map { Platform.platform(it) }.filter { it != Platform.NONE }.run {
                if (isEmpty() || contains(Platform.ALL) && size > 1) listOf(Platform.ALL)
                else this
            }
            val hasSortBeenUpdated = sortType != current.sortType
            val haveTagsBeenUpdated = TagsSortFilterUtil.haveTagsBeenUpdated(
                current = current.tags,
                updated = tagResult.data
            )
            // Both lists are sorted by value first, so the same platforms in a different order do
            // not count as a change.
            val hasPlatformsUpdated = platforms.sortedBy { it.value } != current.platforms.sortedBy { it.value }
            // null means no change here, the same value returned for an unusable result.
            if (hasSortBeenUpdated || hasPlatformsUpdated || haveTagsBeenUpdated) {
                CompletedGamesSortFilterData(sortType, platforms, tagResult.data)
            } else null
        } else null
    }

    /**
     * Index 0 (ALL) forms one group and indexes 1 until size form the other. With four platforms,
     * the other group is 1, 2 and 3. The two rules apply the same relation in both directions.
     */
    private fun rules(platforms: List<Platform>, section: Int): List<SortFilterRule> {
        val allOtherIndexes = mutableListOf<IndexPath>()
        (1 until platforms.size).forEach { allOtherIndexes.add(IndexPath(it, section = section)) }
        val allIndexes = listOf(IndexPath(0, section = section))
        return listOf(
            AutoDeselectSortFilterRule(allOtherIndexes, allIndexes, false),
            AutoDeselectSortFilterRule(allIndexes, allOtherIndexes, false)
        )
    }
}
