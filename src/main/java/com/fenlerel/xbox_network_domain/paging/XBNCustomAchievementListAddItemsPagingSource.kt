/*
 * Feeds the screen for adding achievements to a custom list, paging forward through cached
 * achievements by string offset. Each load runs the same repository query and the same in-memory
 * rarity, earned-state and tag filtering as the achievement collection source, then maps each
 * achievement to a pick-list row. Rows already in the list come back selected and locked, while
 * selectedItemIds only marks rows as picked.
 */
package com.fenlerel.xbox_network_domain.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.fenlerel.sort_filter_domain.util.ListTagsFilterer
import com.fenlerel.tags_domain.model.UserListTag
import com.fenlerel.xbn_domain.model.achievement.XBNAchievementRarityType
import com.fenlerel.xbn_domain.model.sort_filter.XBNAchievementCollectionSortFilterData
import com.fenlerel.xbn_domain.model.sort_filter.XBNEarnedType
import com.fenlerel.xbn_domain.model.sort_filter.XBNRaritySortType
import com.fenlerel.xbn_domain.repository.XBNAchievementRepository
import com.fenlerel.xbox_network_domain.model.custom.XBNAddCustomListItemData

internal class XBNCustomAchievementListAddItemsPagingSource(
    private val repository: XBNAchievementRepository,
    private val sortFilter: XBNAchievementCollectionSortFilterData,
    private val pageSize: Int,
    private val tags: List<UserListTag>,
    private val existingItemIds: List<String>,
    private val selectedItemIds: List<String>
) : PagingSource<String, XBNAddCustomListItemData>() {
    /**
     * Because load also never sets prevKey, a refresh reloads from offset 0 and pages grow only
     * forward.
     */
    override fun getRefreshKey(state: PagingState<String, XBNAddCustomListItemData>): String? {
        // Return null to always refresh from start.
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, XBNAddCustomListItemData> {
        // Missing or unparseable keys start at 0; later keys are the offsets returned as nextKey.
        val start = params.key?.toIntOrNull() ?: 0
        // Fetch cached items from the repository
        val allItems = repository.cachedAchievements(
            sortType = sortFilter.sortType,
            earnedState = sortFilter.earnedState,
            gamerscore = sortFilter.gamerscoreComplete,
            operator = sortFilter.gamerscoreOperator,
            pageSize = pageSize,
            offset = start
        )

        // Apply filters
        val rarityFiltered = when (sortFilter.rarity) {
            // Items with null rarity are removed when a specific rarity is chosen.
            XBNRaritySortType.COMMON -> allItems.filter { it.rarity?.rarity == XBNAchievementRarityType.COMMON }
            XBNRaritySortType.RARE -> allItems.filter { it.rarity?.rarity == XBNAchievementRarityType.RARE }
            XBNRaritySortType.ALL -> allItems
        }

        val earnedState = when (sortFilter.earnedState) {
            // No in-memory filtering for these two; the repository already received the earned
            // state.
            XBNEarnedType.ALL, XBNEarnedType.PROGRESS_MADE -> rarityFiltered
            XBNEarnedType.EARNED -> rarityFiltered.filter { it.unlocked }
            XBNEarnedType.NOT_EARNED -> rarityFiltered.filter { it.unlocked.not() }
        }

        // Filter tags
        val tagFiltered = ListTagsFilterer.filterWithParent(
            items = earnedState,
            tags = tags,
            sortFilterData = sortFilter.gameTags
        )
        // Achievement tags are applied after game tags, so an item must match both.
        val tagFiltered2 = ListTagsFilterer.filter(
            items = tagFiltered,
            tags = tags,
            parentId = null,
            sortFilterData = sortFilter.achievementTags
        )

        val achievementItems = tagFiltered2.map {
            // Example: with existing ["a"] and selected ["b"], a is selected and cannot be
            // toggled, b is selected and can be, and any other item is neither.
            val isExisting = existingItemIds.contains(it.uniqueAchievementId)
            XBNAddCustomListItemData(
                id = it.uniqueAchievementId,
                iconUrl = it.imageUnlockedUrl,
                name = it.name,
                detail = it.unlockedDescription,
                info = it.gameName,
                itemType = 0,
                isSelected = isExisting || selectedItemIds.contains(it.uniqueAchievementId),
                canSelect = !isExisting
            )
        }


        // Uses the size before filtering, so a page thinned by the filters does not stop paging;
        // only a short repository page with fewer than pageSize rows ends it.
        val nextKey = if (allItems.size == pageSize) {
            (start + pageSize).toString()
        } else {
            null
        }

        return LoadResult.Page(
            data = achievementItems,
            prevKey = null, // No previous key
            nextKey = nextKey // Next key is based on offset
        )
    }
}
