/*
 * Builds the favourites sort/filter sheet from the saved settings and turns the sheet's result
 * back into new settings. The sheet has two rows: a single-choice platform row, then a tags row.
 * sortFilterContent puts the rows in that order, and favouritesSortFilterData reads the selections
 * back by the same positions. The reader returns null when the result has a different shape or
 * when nothing differs from the current settings, so a null result means the caller keeps what it
 * has.
 */
package com.fenlerel.profile_domain.util.favourites

import com.fenlerel.areax_user_domain.model.favourite.FavouriteGamesSortFilterData
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.profile_domain.R
import com.fenlerel.sort_filter_domain.model.SortFilterContent
import com.fenlerel.sort_filter_domain.model.SortFilterResult
import com.fenlerel.sort_filter_domain.model.SortFilterSection
import com.fenlerel.sort_filter_domain.model.SortFilterSectionResult
import com.fenlerel.sort_filter_domain.model.options.SortFilterOptionItem
import com.fenlerel.tags_domain.util.TagsSortFilterUtil

object FavouritesSortFilterProvider {

    fun sortFilterContent(
        data: FavouriteGamesSortFilterData,
        platforms: List<Platform>
    ): SortFilterContent {
        // indexOf returns -1 when the saved platform is not in the supplied list, and that -1 is
        // passed on unchanged as the selected index.
        val currentSelection = platforms.indexOf(data.platform)
        // Each option shows only the platform's flat logo, with no title. It carries the
        // platform's value as its tag, which favouritesSortFilterData maps back through
        // Platform.platform.
        val platformSection = SortFilterSection.SortFilterOptions(
            title = R.string.filter_by_platform,
            items = platforms.map { SortFilterOptionItem(title = null, iconResId = it.logoFlat, tag = it.value) },
            selectedIndexes = listOf(currentSelection)
        )

        val tagsSection = SortFilterSection.SortFilterTags(
            data = data.tags
        )

        return SortFilterContent(
            rows = listOf(platformSection, tagsSection)
        )
    }

    fun favouritesSortFilterData(
        result: SortFilterResult,
        current: FavouriteGamesSortFilterData
    ): FavouriteGamesSortFilterData? {
        // Only a result of exactly two selections is read: the platform options first, then the
        // tags. Any other count or type falls through to null.
        if (result.selections.size == 2) {
            val platformSection = result.selections[0]
            val tagsSection = result.selections[1]
            if(platformSection is SortFilterSectionResult.SortFilterOptionsResult &&
                tagsSection is SortFilterSectionResult.SortFilterTagsResult) {
                // Only the first selected tag is used. With no selection, firstOrNull hands null
                // to Platform.platform.
                val platform = Platform.platform(platformSection.selectedTags.firstOrNull())

                // A new settings object is built only when the platform differs or the tag data
                // changed. Otherwise the method returns null.
                if(platform != current.platform || TagsSortFilterUtil.haveTagsBeenUpdated(
                        current = current.tags,
                        updated = tagsSection.data
                    )) {
                    return FavouriteGamesSortFilterData(
                        platform = platform,
                        tags = tagsSection.data
                    )
                }
            }
        }
        return null
    }
}
