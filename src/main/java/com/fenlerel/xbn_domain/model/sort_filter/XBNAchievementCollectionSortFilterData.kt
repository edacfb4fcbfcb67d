/*
 * Holds the sort and filter choices for an achievement collection. It keeps separate optional tag
 * filters for games and for achievements, plus a gamerscore threshold that is paired with a slider
 * operator.
 */
package com.fenlerel.xbn_domain.model.sort_filter

import com.fenlerel.core_domain.domain.model.SliderOperator
import com.fenlerel.tags_domain.model.sort_filter.TagsSortFilterData

data class XBNAchievementCollectionSortFilterData(
    val sortType: XBNAchievementSortType,
    val rarity: XBNRaritySortType,
    val earnedState: XBNEarnedType,
    val gameTags: TagsSortFilterData?,
    val achievementTags: TagsSortFilterData?,
    val gamerscoreOperator: SliderOperator,
    val gamerscoreComplete: Int
) {
    companion object {
        /**
         * The default sorts by EARNED_RECENT and restricts the earned state to EARNED. It applies
         * no tag filters and uses GREATER_OR_EQUAL with a gamerscoreComplete of 0.
         */
        val default = XBNAchievementCollectionSortFilterData(
            sortType = XBNAchievementSortType.EARNED_RECENT,
            rarity = XBNRaritySortType.ALL,
            earnedState = XBNEarnedType.EARNED,
            gameTags = null,
            achievementTags = null,
            gamerscoreOperator = SliderOperator.GREATER_OR_EQUAL,
            gamerscoreComplete = 0
        )
    }
}
