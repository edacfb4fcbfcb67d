/*
 * Turns cached achievements from the repository into list items, each pairing an achievement with
 * a detail text picked by the sort type. The paging key is a numeric string: load parses it, asks
 * the repository for pageSize entries at that index, and sets the next key pageSize further on for
 * as long as pages come back full. Paging only moves forward, and every refresh begins again at
 * index 0.
 */
package com.fenlerel.xbox_network_domain.use_case.achievement

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_domain.domain.utils.OrdinalDateFormatter
import com.fenlerel.xbn_domain.model.achievement.XBNAchievement
import com.fenlerel.xbn_domain.model.sort_filter.XBNAchievementSortType
import com.fenlerel.xbn_domain.repository.XBNAchievementRepository
import com.fenlerel.xbox_network_domain.R
import com.fenlerel.xbox_network_domain.model.XBNAchievementItem

import java.text.SimpleDateFormat

class XBNAchievementCollectionPagingSource(
    private val repository: XBNAchievementRepository,
    private val sortType: XBNAchievementSortType,
    private val pageSize: Int
) : PagingSource<String, XBNAchievementItem>() {

    private val ordinalDateFormatter = OrdinalDateFormatter("d MMM yyyy")
    private val timeFormatter = SimpleDateFormat("HH:mm")

    /**
     * Returning null means a refresh never resumes at the current scroll position. It always
     * reloads from index 0, because a null key becomes 0 in load.
     */
    override fun getRefreshKey(state: PagingState<String, XBNAchievementItem>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, XBNAchievementItem> {
        // A missing key or one that is not a number falls back to 0, the first page.
        val pageIndex = params.key?.toIntOrNull() ?: 0
        val entities = repository.cachedAchievements(sortType, pageSize, pageIndex)
        val items = entities.map { entity ->
            XBNAchievementItem(
                achievement = entity,
                detail = detail(entity, sortType)
            )
        }
        // Only a full page suggests more data. For example, with pageSize 20 and key 40, getting
        // 20 items gives the next key "60", while getting 13 items ends paging. If the last page
        // is exactly full, one more load runs and returns nothing.
        val nextKey = if (items.size == pageSize) (pageIndex + pageSize).toString() else null

        return LoadResult.Page(
            data = items,
            prevKey = null,
            nextKey = nextKey
        )
    }

    /**
     * Builds the secondary line shown under each item. Which achievement fields it reads depends
     * on the sort type.
     */
    private fun detail(achievement: XBNAchievement, sortType: XBNAchievementSortType): UIText {
        return when(sortType) {
            XBNAchievementSortType.REVERSE,
            XBNAchievementSortType.STANDARD,
            XBNAchievementSortType.ALPHABETICAL -> {
                //Do nothing
                UIText.DynamicString("")
            }
            XBNAchievementSortType.EARNED_FIRST,
            XBNAchievementSortType.EARNED_RECENT -> {
                // When an unlock date is known, the text shows that date as a formatted day plus a
                // 24-hour "HH:mm" time.
                achievement.userProgress?.dateUnlocked?.let { date ->
                    val ordinalDate = ordinalDateFormatter.format(date)
                    val timeDate = timeFormatter.format(date)
                    UIText.DoubleFormatString(
                        R.string.unlocked_at_format,
                        UIText.DynamicString(ordinalDate),
                        UIText.DynamicString(timeDate)
                    )
                } ?: run {
                    // Without a date, only the unlocked flag decides the text.
                    if (achievement.unlocked){
                        //Achievement is unlocked, however we dont have any user progress
                        UIText.StringResource(R.string.unlocked)
                    } else {
                        UIText.StringResource(R.string.not_unlocked)
                    }
                }
            }
            XBNAchievementSortType.RARITY,
            XBNAchievementSortType.COMMON -> {
                // The rarity sorts show the percentage of gamers who earned it, converted to text
                // and placed into the earned-rate format.
                UIText.FormatString(
                    R.string.xbn_earned_rate,
                    UIText.DynamicString(achievement.rarity?.percentageGamersEarned.orZero().toString())
                )
            }
        }
    }
}
