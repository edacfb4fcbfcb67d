/*
 * Builds the backlog's filter sheet, with a platform row and a tags row, from saved filter data,
 * and turns the sheet's result back into new filter data. sortFilterContent puts the rows in a
 * fixed order, options then tags, and backlogSortFilterData reads the selections by that same
 * position. A null result means the result did not have this shape or nothing changed, so the
 * caller can skip the update.
 */
package com.fenlerel.profile_domain.util.backlog

import com.fenlerel.areax_user_domain.model.backlog.BacklogSortFilterData
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.profile_domain.R
import com.fenlerel.sort_filter_domain.model.SortFilterContent
import com.fenlerel.sort_filter_domain.model.SortFilterResult
import com.fenlerel.sort_filter_domain.model.SortFilterSection
import com.fenlerel.sort_filter_domain.model.SortFilterSectionResult
import com.fenlerel.sort_filter_domain.model.options.SortFilterOptionItem
import com.fenlerel.tags_domain.util.TagsSortFilterUtil

object BacklogSortFilterProvider {

    fun sortFilterContent(
        data: BacklogSortFilterData,
        platforms: List<Platform>
    ): SortFilterContent {
        // If the saved platform is not in the list, indexOf yields -1, and that value goes into
        // selectedIndexes unchanged.
        val platformSelectionIndex = platforms.indexOf(data.platform)
        val platformsSection = SortFilterSection.SortFilterOptions(
            title = R.string.filter_by_platform,
            items = platforms.map {
                // Items have no title text and show only the platform's flat logo. The tag carries
                // Platform.value so that Platform.platform can map the selection back.
                SortFilterOptionItem (
                    title = null,
                    iconResId = it.logoFlat,
                    tag = it.value,
                )
            },
            selectedIndexes = listOf(platformSelectionIndex),
        )
        val tagsSection = SortFilterSection.SortFilterTags(
            data = data.tags,
        )

        return SortFilterContent(
            rows = listOf(platformsSection, tagsSection)
        )
    }

    fun backlogSortFilterData(
        result: SortFilterResult,
        current: BacklogSortFilterData,
    ): BacklogSortFilterData? {
        // Expects exactly the two rows built by sortFilterContent. Any other count means the
        // result is not from this sheet.
        if (result.selections.size != 2) return null

        val optionsResult = result.selections.first()
        val tagsResult = result.selections.get(1)
        if (optionsResult is SortFilterSectionResult.SortFilterOptionsResult && tagsResult is SortFilterSectionResult.SortFilterTagsResult) {
            // Only the first selected tag is used. With nothing selected, null is passed to
            // Platform.platform.
            val platform = Platform.platform(optionsResult.selectedTags.firstOrNull())
            // Returning null when neither the platform nor the tags differ lets callers ignore a
            // result that changes nothing.
            if (platform == current.platform && !TagsSortFilterUtil.haveTagsBeenUpdated(current.tags, tagsResult.data)) {
                return null
            }
            return BacklogSortFilterData(
                platform = platform,
                tags = tagsResult.data,
            )
        }

        return null
    }

}
