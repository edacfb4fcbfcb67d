/*
 * Loads one page of cached achievements at a time for a paged list, keyed by an offset held as a
 * string. Each load asks the repository for a page at that offset using the sort, earned state and
 * gamerscore settings. It then narrows the page in memory by rarity, earned state, game tags and
 * achievement tags, and wraps each remaining achievement with a detail line chosen by the sort
 * type. Paging only moves forward: prevKey and the refresh key are null, and the next offset comes
 * from the size of the unfiltered page.
 */
package com.fenlerel.xbox_network_domain.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_domain.domain.utils.OrdinalDateFormatter
import com.fenlerel.sort_filter_domain.util.ListTagsFilterer
import com.fenlerel.tags_domain.model.UserListTag
import com.fenlerel.xbn_domain.model.achievement.XBNAchievement
import com.fenlerel.xbn_domain.model.achievement.XBNAchievementRarityType
import com.fenlerel.xbn_domain.model.sort_filter.XBNAchievementCollectionSortFilterData
import com.fenlerel.xbn_domain.model.sort_filter.XBNAchievementSortType
import com.fenlerel.xbn_domain.model.sort_filter.XBNEarnedType
import com.fenlerel.xbn_domain.model.sort_filter.XBNRaritySortType
import com.fenlerel.xbn_domain.repository.XBNAchievementRepository
import com.fenlerel.xbox_network_domain.R
import com.fenlerel.xbox_network_domain.model.XBNAchievementItem

import java.text.SimpleDateFormat

internal class XBNAchievementCollectionPagingSource(
    private val repository: XBNAchievementRepository,
    private val sortFilter: XBNAchievementCollectionSortFilterData,
    private val pageSize: Int,
    private val tags: List<UserListTag>
) : PagingSource<String, XBNAchievementItem>() {
    /**
     * Shared by every detail call to give the day and the 24-hour time for the sorts that show an
     * unlock date.
     */
    private val ordinalDateFormatter = OrdinalDateFormatter("d MMM yyyy")
    private val timeFormatter = SimpleDateFormat("HH:mm")

    override fun getRefreshKey(state: PagingState<String, XBNAchievementItem>): String? {
        // Return null to always refresh from start.
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, XBNAchievementItem> {
        // A missing or non-numeric key starts at offset 0; otherwise the key is the offset that
        // the previous load returned as nextKey.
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
            // Achievements with no rarity data drop out under COMMON or RARE.
            XBNRaritySortType.COMMON -> allItems.filter { it.rarity?.rarity == XBNAchievementRarityType.COMMON }
            XBNRaritySortType.RARE -> allItems.filter { it.rarity?.rarity == XBNAchievementRarityType.RARE }
            XBNRaritySortType.ALL -> allItems
        }

        val earnedState = when (sortFilter.earnedState) {
            // These two keep the list as is here; the earned state was also passed to the
            // repository query above.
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
        // Runs on the game-tag result, so an item must pass both tag filters to stay.
        val tagFiltered2 = ListTagsFilterer.filter(
            items = tagFiltered,
            tags = tags,
            parentId = null,
            sortFilterData = sortFilter.achievementTags
        )

        val achievementItems = tagFiltered2.map {
            XBNAchievementItem(
                achievement = it,
                detail = detail(
                    achievement = it,
                    sortType = sortFilter.sortType
                )
            )
        }


        // Decided from the unfiltered page, so a page that the filters shrink still leads to the
        // next offset; e.g. with pageSize 20 and key "40", 20 rows give "60" and 13 rows end
        // paging.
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

    /**
     * Builds the secondary text for an achievement: blank for the plain orders, unlock information
     * for the earned sorts, and the earned percentage for the rarity sorts.
     */
    private fun detail(achievement: XBNAchievement, sortType: XBNAchievementSortType): UIText = when (sortType) {
        XBNAchievementSortType.REVERSE,
        XBNAchievementSortType.STANDARD,
        XBNAchievementSortType.ALPHABETICAL,
        XBNAchievementSortType.PROGRESS -> {
            UIText.DynamicString("")
        }

        XBNAchievementSortType.EARNED_FIRST,
        XBNAchievementSortType.EARNED_RECENT -> {
            // When an unlock date exists, it becomes an ordinal day plus an HH:mm time inside the
            // unlocked_at_format string.
            achievement.userProgress?.dateUnlocked?.let { date ->
                val day = ordinalDateFormatter.format(date)
                val time = timeFormatter.format(date)
                UIText.DoubleFormatString(
                    R.string.unlocked_at_format,
                    UIText.DynamicString(day),
                    UIText.DynamicString(time)
                )
            } ?: run {
                // With no recorded date, falls back to a plain unlocked or not-unlocked label
                // based on the flag.
                if (achievement.unlocked) {
                    UIText.StringResource(R.string.unlocked)
                } else UIText.StringResource(R.string.not_unlocked)
            }
        }

        XBNAchievementSortType.RARITY,
        XBNAchievementSortType.COMMON -> {
            // A missing rarity or percentage is shown as zero via orZero.
            UIText.FormatString(
                R.string.xbn_earned_rate,
                UIText.DynamicString(achievement.rarity?.percentageGamersEarned.orZero().toString())
            )
        }
    }
}
