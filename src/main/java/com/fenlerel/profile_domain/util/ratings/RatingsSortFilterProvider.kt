/*
 * Builds the ratings and reviews sort/filter sheets and reads their results back into
 * UserRatingsSortFilterData. The ratings sheet has four rows: rating category, sort type,
 * platforms and tags. The reviews sheet drops the rating row, which moves the platform row from
 * position 2 to 1. That position is passed to rules as the section, and the readers look up
 * selections by the same positions. The platform row is multi-select with ALL always at row 0, and
 * the two auto-deselect rules keep ALL and specific platforms apart. Each reader returns null on a
 * shape mismatch or when nothing changed.
 */
package com.fenlerel.profile_domain.util.ratings

import androidx.annotation.StringRes
import com.fenlerel.areax_user_domain.model.ratings.UserRatingSortType
import com.fenlerel.areax_user_domain.model.ratings.UserRatingsSortFilterData
import com.fenlerel.game_domain.model.game.GameRatingType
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

object RatingsSortFilterProvider {

    fun ratingsSortFilterContent(
        data: UserRatingsSortFilterData,
        platforms: List<Platform>
    ): SortFilterContent {
        // NONE is left out of the choices. The saved type is looked up in the filtered list, so a
        // saved NONE or an unknown type gives index -1.
        val ratingSection = GameRatingType.entries
            .filter { it != GameRatingType.NONE }
            .let { ratings ->
                val currentRating = ratings.indexOf(data.ratingType)
                SortFilterSection.SortFilterOptions(
                    title = R.string.choose_rating_category,
                    items = ratings.map { SortFilterOptionItem(title = it.title, iconResId = it.icon, tag = it.value) },
                    selectedIndexes = listOf(currentRating)
                )
            }
        // The shared helper supplies the sort row and the platform row, which become rows 1 and 2
        // here.
        val sortAndPlatforms = sortTypeAndPlatformFilters(
            data = data,
            collectionPlatforms = platforms,
            sortTitle = R.string.sort_ratings_by
        )
        val tagsSection = SortFilterSection.SortFilterTags(
            data = data.tags
        )
        // The 2 tells rules that the platform row sits at position 2 in this row list. It has to
        // change if the rows are reordered.
        return SortFilterContent(
            rows = listOf(ratingSection, sortAndPlatforms.first, sortAndPlatforms.second, tagsSection),
            rules = rules(platforms, 2)
        )
    }

    fun reviewsSortFilterContent(
        data: UserRatingsSortFilterData,
        platforms: List<Platform>
    ): SortFilterContent {
        val sortAndPlatforms = sortTypeAndPlatformFilters(
            data = data,
            collectionPlatforms = platforms,
            sortTitle = R.string.sort_reviews_by
        )
        val tagsSection = SortFilterSection.SortFilterTags(
            data = data.tags
        )
        // The platform row is at position 1 here because there is no rating row.
        return SortFilterContent(
            rows = listOf(sortAndPlatforms.first, sortAndPlatforms.second, tagsSection),
            rules = rules(platforms, 1)
        )
    }

    fun ratingsSortFilterData(
        result: SortFilterResult,
        current: UserRatingsSortFilterData
    ): UserRatingsSortFilterData? {
        // Positions match ratingsSortFilterContent: rating, sort type, platforms, tags.
        if (result.selections.size == 4) {
            val ratingSection = result.selections[0]
            val sortTypeSection = result.selections[1]
            val platformSection = result.selections[2]
            val tagsSection = result.selections[3]
            if (ratingSection is SortFilterSectionResult.SortFilterOptionsResult &&
                sortTypeSection is SortFilterSectionResult.SortFilterOptionsResult &&
                platformSection is SortFilterSectionResult.SortFilterOptionsResult &&
                tagsSection is SortFilterSectionResult.SortFilterTagsResult) {

                // Only the first selected tag of each single-choice row is used.
                val ratingType = GameRatingType.type(ratingSection.selectedTags.firstOrNull())
                val sortType = UserRatingSortType.type(sortTypeSection.selectedTags.firstOrNull())
                // Tags are parsed with toInt, which throws on a non-numeric tag, and NONE entries
                // are dropped. The list is kept only if it is non-empty and does not mix ALL with
                // other platforms. For example, ALL plus one specific platform has size 2 and
                // contains ALL, so it falls back to listOf(ALL). An empty selection also becomes
                // listOf(ALL).
                val platforms = platformSection.selectedTags
                    .map { Platform.platform(it.toInt()) }
                    .filter { it != Platform.NONE }
                    .takeIf { it.isNotEmpty() && (!it.contains(Platform.ALL) || it.size <= 1) }
                    ?: listOf(Platform.ALL)

                // Both platform lists are sorted by value before comparing, so picking the same
                // platforms in a different order does not count as a change.
                if (sortType != current.sortType ||
                    ratingType != current.ratingType ||
                    platforms.sortedBy { it.value } != current.platforms.sortedBy { it.value } ||
                    TagsSortFilterUtil.haveTagsBeenUpdated(
                        current = current.tags,
                        updated = tagsSection.data
                    )) {
                    return UserRatingsSortFilterData(
                        sortType = sortType,
                        ratingType = ratingType,
                        platforms = platforms,
                        tags = tagsSection.data
                    )
                }
            }
        }
        return null
    }

    fun reviewsSortFilterData(
        result: SortFilterResult,
        current: UserRatingsSortFilterData
    ): UserRatingsSortFilterData? {
        // Positions match reviewsSortFilterContent: sort type, platforms, tags.
        if (result.selections.size == 3) {
            val sortTypeSection = result.selections[0]
            val platformSection = result.selections[1]
            val tagsSection = result.selections[2]
            if (sortTypeSection is SortFilterSectionResult.SortFilterOptionsResult &&
                platformSection is SortFilterSectionResult.SortFilterOptionsResult &&
                tagsSection is SortFilterSectionResult.SortFilterTagsResult) {

                val sortType = UserRatingSortType.type(sortTypeSection.selectedTags.firstOrNull())
                val platforms = platformSection.selectedTags
                    .map { Platform.platform(it.toInt()) }
                    .filter { it != Platform.NONE }
                    .takeIf { it.isNotEmpty() && (!it.contains(Platform.ALL) || it.size <= 1) }
                    ?: listOf(Platform.ALL)

                if (sortType != current.sortType ||
                    platforms.sortedBy { it.value } != current.platforms.sortedBy { it.value } ||
                    TagsSortFilterUtil.haveTagsBeenUpdated(
                        current = current.tags,
                        updated = tagsSection.data
                    )) {
                    // The reviews sheet has no rating row, so the rating type is always set to
                    // MAIN.
                    return UserRatingsSortFilterData(
                        sortType = sortType,
                        ratingType = GameRatingType.MAIN,
                        platforms = platforms,
                        tags = tagsSection.data
                    )
                }
            }
        }
        return null
    }

    // Private
    private fun sortTypeAndPlatformFilters(
        data: UserRatingsSortFilterData,
        collectionPlatforms: List<Platform>,
        @StringRes sortTitle: Int,
    ): Pair<SortFilterSection, SortFilterSection> {
        // The sort row lists every UserRatingSortType entry. Its single selected index is -1 if
        // the saved type is not among them.
        val sortTypeSection = UserRatingSortType.entries.let { sortTypes ->
            val currentSelection = sortTypes.indexOf(data.sortType)
            SortFilterSection.SortFilterOptions(
                title = sortTitle,
                items = sortTypes.map { SortFilterOptionItem(title = it.getTitle(), iconResId = it.getIcon(), tag = it.value) },
                selectedIndexes = listOf(currentSelection)
            )
        }

        // Any ALL in the collection list is removed and one ALL is then inserted at index 0. The
        // row therefore always starts with ALL and shows it once.
        val platformSection = collectionPlatforms
            .filter { it != Platform.ALL }
            .toMutableList()
            .apply { add(0, Platform.ALL) }
            .let { platforms ->
                val currentSelection = mutableListOf<Int>()
                // Saved settings that are empty or include ALL select only row 0, even if specific
                // platforms are saved alongside it.
                if(data.platforms.isEmpty() || data.platforms.contains(Platform.ALL)) {
                    currentSelection.add(0)
                } else {
                    platforms.forEachIndexed { index, platform ->
                        if(data.platforms.contains(platform)) {
                            currentSelection.add(index)
                        }
                    }
                }
                // This covers saved platforms that are missing from the collection list. Nothing
                // matched, so ALL is selected instead of leaving the row empty.
                if(currentSelection.isEmpty()) {
                    currentSelection.add(0)
                }
                SortFilterSection.SortFilterOptions(
                    title = R.string.filter_by_platform,
                    items = platforms.map { SortFilterOptionItem(title = it.title, iconResId = it.logoFlat, tag = it.value) },
                    multiSelect = true,
                    selectedIndexes = currentSelection
                )
            }

        return Pair(sortTypeSection, platformSection)
    }

    /**
     * Two rules act on the platform row in the given section. The first lists rows 1 to
     * platforms.size - 1 as selections that deselect row 0 (ALL). The second makes a row 0
     * selection deselect those same rows. With four platforms passed in, both rules cover rows 1,
     * 2 and 3. The row count comes from the list passed in here, not from the row that
     * sortTypeAndPlatformFilters built.
     */
    private fun rules(
        platforms: List<Platform>,
        section: Int
    ): List<SortFilterRule> {
        return listOf(
            AutoDeselectSortFilterRule(
                selectedIndexes = platforms.mapIndexedNotNull { index, _ ->
                    if (index == 0) {
                        // Row 0 is left out of the triggers because it is the ALL row that this
                        // rule clears.
                        null
                    } else {
                        IndexPath(
                            row = index,
                            section = section
                        )
                    }
                },
                targetIndexes = listOf(IndexPath(
                    row = 0,
                    section = section
                )),
                needsAllToBeSelectedForAction = false
            ),
            AutoDeselectSortFilterRule(
                selectedIndexes = listOf(IndexPath(
                    row = 0,
                    section = section
                )),
                targetIndexes = platforms.mapIndexedNotNull { index, _ ->
                    if (index == 0) {
                        // Row 0 is left out of the targets so that selecting ALL does not clear
                        // itself.
                        null
                    } else {
                        IndexPath(
                            row = index,
                            section = section
                        )
                    }
                },
                needsAllToBeSelectedForAction = false
            )
        )
    }
}
