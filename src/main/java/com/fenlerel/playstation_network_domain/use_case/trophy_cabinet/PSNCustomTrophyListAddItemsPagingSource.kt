/*
 * Pages through cached trophies for a picker that adds trophies to a custom list, using offsets
 * stored as string keys. Each load fetches one page from the repository. It narrows that page by
 * rarity, trophy type, game tags and trophy tags, then maps what remains to item data. Paging
 * stops only when the raw fetch returns fewer than pageSize rows.
 */
package com.fenlerel.playstation_network_domain.use_case.trophy_cabinet

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.playstation_network_domain.model.PSNAddCustomListItemData
import com.fenlerel.psn_domain.model.sort_filter.PSNRaritySortType
import com.fenlerel.psn_domain.model.sort_filter.PSNTrophyCabinetSortFilterData
import com.fenlerel.psn_domain.model.sort_filter.PSNTrophyTypeFilter
import com.fenlerel.psn_domain.repository.PSNTrophyRepository
import com.fenlerel.sort_filter_domain.util.ListTagsFilterer
import com.fenlerel.tags_domain.model.UserListTag

class PSNCustomTrophyListAddItemsPagingSource(
    private val repository: PSNTrophyRepository,
    private val sortFilter: PSNTrophyCabinetSortFilterData,
    private val pageSize: Int,
    private val tags: List<UserListTag>,
    private val existingItemIds: List<String>,
    private val selectedItemIds: List<String>
) : PagingSource<String, PSNAddCustomListItemData>() {

    /**
     * Returning null makes a refresh load with a null key, which restarts from offset zero.
     */
    override fun getRefreshKey(state: PagingState<String, PSNAddCustomListItemData>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, PSNAddCustomListItemData> {
        // A missing key and a non-numeric key both fall back to offset zero.
        val offset = params.key?.toIntOrNull() ?: 0

        // Fetch trophies from repository
        val results = repository.cachedTrophies(sortFilter.sortType, sortFilter.earnedState, pageSize, offset)

        // Apply rarity filter if specified
        val raritySortTypes = sortFilter.rarities.mapNotNull { it.rarity }
        // The filter runs only when at least one choice maps to a concrete rarity and ALL is not
        // chosen. For example, choosing ALL plus one rarity keeps every row.
        val filteredByRarity = if (raritySortTypes.isNotEmpty() && sortFilter.rarities.contains(PSNRaritySortType.ALL).not()) {
            results.filter { it.progress.rarity in raritySortTypes }
        } else {
            results
        }

        // Apply trophy type filter
        val filteredByType = if (sortFilter.trophyTypes.isNotEmpty() && sortFilter.trophyTypes.contains(PSNTrophyTypeFilter.ALL).not()) {
            // A row with no trophy or no type gives a null filterType, so it is dropped whenever
            // this filter runs.
            filteredByRarity.filter { data -> data.trophy?.trophyType?.filterType in sortFilter.trophyTypes }
        } else {
            filteredByRarity
        }

        // Apply game tag filter
        val filteredByGameTags = ListTagsFilterer.filterWithParent(filteredByType, tags, sortFilter.gameTags)

        // Apply trophy tag filter
        val filteredByTrophyTags = ListTagsFilterer.filter(filteredByGameTags, tags, sortFilter.trophyTags, null)

        // Map to UI data
        val mapped = filteredByTrophyTags.map { trophyData ->
            val alreadyInList = existingItemIds.contains(trophyData.uniqueTrophyId)
            // A trophy already in the list shows as selected but cannot be toggled. Any other
            // trophy reflects the current selection.
            PSNAddCustomListItemData(
                id = trophyData.uniqueTrophyId,
                name = trophyData.trophy?.trophyName.orEmpty(),
                detail = trophyData.trophy?.trophyDetail.orEmpty(),
                info = trophyData.game?.name.orEmpty(),
                itemType = trophyData.trophy?.trophyType?.ordinal.orZero(),
                isSelected = alreadyInList || selectedItemIds.contains(trophyData.uniqueTrophyId),
                canSelect = !alreadyInList,
                iconUrl = trophyData.trophy?.trophyIconUrl.orEmpty()
            )
        }

        // Determine next key
        val nextKey = if (results.size == pageSize) {
            // The offset grows by the pre-filter page size. With pageSize 20, keys run 0, 20, 40
            // even if a page kept only 3 rows.
            offset + pageSize
        } else {
            null
        }

        return LoadResult.Page(
            data = mapped,
            prevKey = null,
            nextKey = nextKey?.toString()
        )
    }
}
