/*
 * Builds the collection's three-row filter sheet (sort type, platforms, tags) and reads its result
 * back into CollectionSortFilterData. The row order is fixed: the rules' section index 1 and the
 * positional reads in collectionSortFilterData both depend on it. The platform row always has
 * Platform.ALL at index 0. It gets a pair of auto-deselect rules linking ALL and the specific
 * platforms. A null result means the shape did not match or nothing changed.
 */
package com.fenlerel.profile_domain.util.collection

import com.fenlerel.areax_user_domain.model.collection.CollectedGamesSortType
import com.fenlerel.areax_user_domain.model.collection.CollectionSortFilterData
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

object CollectionSortFilterProvider {

    fun collectionSortFilterContent(
        data: CollectionSortFilterData,
        collectionPlatforms: List<Platform>
    ): SortFilterContent {
        val sortResultsSection = SortFilterSection.SortFilterOptions(
            title = R.string.sort_games_by,
            items = CollectedGamesSortType.entries.map {
                SortFilterOptionItem(
                    title = it.getTitle(),
                    iconResId = it.getIcon(),
                    tag = it.value
                )
            },
            selectedIndexes = listOf(CollectedGamesSortType.entries.indexOf(data.sortType)),
        )

        // Dropping any ALL from the input and reinserting it at the front puts ALL exactly once,
        // at index 0, as the default selection and the rules assume. For example, [A, ALL, B]
        // becomes [ALL, A, B].
        val collectionPlatformsForItems = collectionPlatforms.filter {
            it != Platform.ALL
        }.toMutableList()
        collectionPlatformsForItems.add(0, Platform.ALL)

        val platformsSection = SortFilterSection.SortFilterOptions(
            title = R.string.filter_by_platform,
            items = collectionPlatformsForItems.map {
                SortFilterOptionItem(
                    title = it.title,
                    iconResId = it.logoFlat,
                    tag = it.value,
                )
            },
            canSelectNone = false,
            multiSelect = true,
            selectedIndexes = mutableListOf<Int>().also { indexes ->
                if (data.platforms.isEmpty() || data.platforms.contains(Platform.ALL)) {
                    // An empty saved list, or one containing ALL, selects only the ALL item.
                    indexes.add(0)
                } else {
                    // Otherwise each saved platform found in the list is selected by its position.
                    // For example, saved [B] over [ALL, A, B] selects index 2.
                    collectionPlatformsForItems.forEachIndexed { index, platform ->
                        if (data.platforms.contains(platform)) {
                            indexes.add(index)
                        }
                    }
                }
                // If no saved platform appears in the list, ALL is selected, so this row
                // (canSelectNone = false) never starts empty.
                if (indexes.isEmpty()) {
                    indexes.add(0)
                }
            },
        )

        val tagsSection = SortFilterSection.SortFilterTags(
            data = data.tags,
        )

        // Selecting all should deselect some other items
        val rules = rules(
            platforms = collectionPlatformsForItems,
            section = 1,
        )

        return SortFilterContent(
            rows = listOf(sortResultsSection, platformsSection, tagsSection),
            rules = rules,
        )
    }

    fun collectionSortFilterData(
        result: SortFilterResult,
        current: CollectionSortFilterData,
    ): CollectionSortFilterData? {
        // Expects exactly the three rows built by collectionSortFilterContent, in that order.
        if (result.selections.size != 3) return null

        val sort = result.selections.get(0)
        val platforms = result.selections.get(1)
        val tags = result.selections.get(2)

        if (sort is SortFilterSectionResult.SortFilterOptionsResult && platforms is SortFilterSectionResult.SortFilterOptionsResult && tags is SortFilterSectionResult.SortFilterTagsResult) {
            // The first selected tag picks the sort type.
            val sortType = CollectedGamesSortType.type(sort.selectedTags.firstOrNull())
            // Tags map back to platforms, and NONE entries are dropped.
            val selectedPlatforms = platforms.selectedTags.map {
                Platform.platform(it)
            }.filter { it != Platform.NONE }.let {

                // An empty list becomes [ALL], and ALL alongside any other platform collapses to
                // [ALL]. For example, [ALL, A] gives [ALL], while [A, B] stays as is.
                val platformsToUse = if (it.isEmpty() || (it.contains(Platform.ALL) && it.size > 1)) {
                    listOf(Platform.ALL)
                } else {
                    it
                }

                platformsToUse
            }

            // Only emit if something has changed
            if (sortType == current.sortType && selectedPlatforms.sortedBy { v -> v.value } == current.platforms.sortedBy { v -> v.value } && !TagsSortFilterUtil.haveTagsBeenUpdated(current.tags, tags.data)) {
                // Platforms are compared after both lists are sorted by value, so the same set in
                // a different order counts as unchanged.
                return null
            }

            return CollectionSortFilterData(
                sortType = sortType,
                platforms = selectedPlatforms,
                tags = tags.data,
            )
        }

        return null
    }

    /**
     * Returns two rules for the given section: one lists every specific platform as trigger and
     * ALL as target, and the other the reverse.
     */
    private fun rules(
        platforms: List<Platform>,
        section: Int
    ): List<SortFilterRule> {
        // Starts at 1 to skip ALL at index 0, so the paths cover only the specific platforms.
        val values = mutableListOf<IndexPath>().apply {
            for (i in 1..<platforms.size) {
                add(IndexPath(i, section))
            }
        }
        return listOf(
            AutoDeselectSortFilterRule(
                selectedIndexes = values,
                targetIndexes = listOf(IndexPath(0, section)),
                needsAllToBeSelectedForAction = false,
            ),
            AutoDeselectSortFilterRule(
                selectedIndexes = listOf(IndexPath(0, section)),
                targetIndexes = values,
                needsAllToBeSelectedForAction = false,
            )
        )
    }

}
