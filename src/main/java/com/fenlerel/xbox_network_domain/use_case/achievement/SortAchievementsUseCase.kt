/*
 * Thin synchronous wrapper that passes the achievements, the sort and filter settings, and the
 * user's tags to XBNAchievementSortFilterer.sortAchievements. It returns that list unchanged, so
 * callers depend on a use case instead of the utility object.
 */
package com.fenlerel.xbox_network_domain.use_case.achievement

import com.fenlerel.tags_domain.model.UserListTag
import com.fenlerel.xbn_domain.model.achievement.XBNAchievement
import com.fenlerel.xbn_domain.model.sort_filter.XBNAchievementSortFilterData
import com.fenlerel.xbox_network_domain.util.XBNAchievementSortFilterer

class SortAchievementsUseCase {
    operator fun invoke(
        achievements: List<XBNAchievement>,
        sortFilterData: XBNAchievementSortFilterData,
        tags: List<UserListTag>
    ): List<XBNAchievement> {
        return XBNAchievementSortFilterer.sortAchievements(
            achievements = achievements,
            sortFilterData = sortFilterData,
            tags = tags
        )
    }
}
