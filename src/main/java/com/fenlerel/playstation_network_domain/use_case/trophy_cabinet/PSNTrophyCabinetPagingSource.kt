/*
 * Feeds the trophy cabinet list with offset-keyed pages of cached trophies, filtered by rarity,
 * trophy type, game tags and trophy tags. Each row is wrapped with ready-to-show earned text and
 * rarity text. The next key comes from the unfiltered fetch size, so a page can be short or empty
 * while more pages follow. The two formatter fields are shared by every row that load maps.
 */
package com.fenlerel.playstation_network_domain.use_case.trophy_cabinet

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_domain.domain.utils.OrdinalDateFormatter
import com.fenlerel.playstation_network_domain.R
import com.fenlerel.psn_domain.model.sort_filter.PSNRaritySortType
import com.fenlerel.psn_domain.model.sort_filter.PSNTrophyCabinetSortFilterData
import com.fenlerel.psn_domain.model.sort_filter.PSNTrophyTypeFilter
import com.fenlerel.psn_domain.model.trophy.PSNTrophyProgress
import com.fenlerel.psn_domain.repository.PSNTrophyRepository
import com.fenlerel.sort_filter_domain.util.ListTagsFilterer
import com.fenlerel.tags_domain.model.UserListTag
import java.text.SimpleDateFormat

class PSNTrophyCabinetPagingSource(
    private val repository: PSNTrophyRepository,
    private val sortFilter: PSNTrophyCabinetSortFilterData,
    private val pageSize: Int,
    private val tags: List<UserListTag>
) : PagingSource<String, PSNTrophyFormattedData>() {
    private val ordinalDateFormatter = OrdinalDateFormatter("d MMMM yyyy")
    /**
     * HH gives a 24-hour clock, such as 21:05. The pattern-only SimpleDateFormat constructor uses
     * the default locale and time zone.
     */
    private val timeFormatter = SimpleDateFormat("HH:mm")

    override fun getRefreshKey(state: PagingState<String, PSNTrophyFormattedData>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, PSNTrophyFormattedData> {
        val offset = params.key?.toIntOrNull() ?: 0

        // Fetch trophies from repository
        val results = repository.cachedTrophies(sortFilter.sortType, sortFilter.earnedState, pageSize, offset)

        // Apply rarity filter if specified
        val raritySortTypes = sortFilter.rarities.mapNotNull { it.rarity }
        // The filter runs only when concrete rarities are chosen and ALL is absent. Choosing
        // nothing, or ALL, keeps the page as fetched.
        val filteredByRarity = if (raritySortTypes.isNotEmpty() && sortFilter.rarities.contains(PSNRaritySortType.ALL).not()) {
            results.filter { it.progress.rarity in raritySortTypes }
        } else {
            results
        }

        // Apply trophy type filter
        val filteredByType = if (sortFilter.trophyTypes.isNotEmpty() && sortFilter.trophyTypes.contains(PSNTrophyTypeFilter.ALL).not()) {
            filteredByRarity.filter { data -> data.trophy?.trophyType?.filterType in sortFilter.trophyTypes }
        } else {
            filteredByRarity
        }

        // Apply game tag filter
        val filteredByGameTags = ListTagsFilterer.filterWithParent(filteredByType, tags, sortFilter.gameTags)

        // Apply trophy tag filter
        val filteredByTrophyTags = ListTagsFilterer.filter(filteredByGameTags, tags, sortFilter.trophyTags, null)

        // Determine next key
        val nextKey = if (results.size == pageSize) {
            // The offset grows by pageSize whatever filtering removed. A full fetch of 20 at
            // offset 40 gives key 60; a fetch of 7 ends paging.
            offset + pageSize
        } else {
            null
        }

        // Map to UI data
        val mapped = filteredByTrophyTags.map { trophyData ->
            PSNTrophyFormattedData(
                progress = trophyData.progress,
                trophy = trophyData.trophy,
                game = trophyData.game,
                images = trophyData.images,
                detail = trophyData.progress.trophyDetail(),
                rarity = trophyData.progress.rarity()
            )
        }

        return LoadResult.Page(
            data = mapped,
            prevKey = null,
            nextKey = nextKey?.toString()
        )
    }

    private fun PSNTrophyProgress?.trophyDetail(): UIText {
        // Missing or unearned progress yields empty text, so no date shows for a locked trophy.
        if (this == null || this.trophyEarned.not()) return UIText.Empty

        // An earned trophy without a date still reads as plain earned text rather than being
        // hidden.
        val date = this.dateEarned ?: return UIText.StringResource(R.string.earned)
        val formattedDate = ordinalDateFormatter.format(date)
        val formattedTime = timeFormatter.format(date)
        // The date and time go into the earned_on resource as two plain strings, with the date
        // first.
        return UIText.DoubleFormatString(R.string.earned_on,
            UIText.DynamicString(formattedDate), UIText.DynamicString(formattedTime))
    }

    private fun PSNTrophyProgress?.rarity(): UIText {
        if (this == null) return UIText.Empty
        // earnedRate is shown exactly as its toString renders it, followed by a percent sign, with
        // no rounding or localized number format.
        return UIText.DynamicString("${this.earnedRate.toString()}%")
    }
}
