/*
 * Bundles eight use cases for a custom achievements list into one data class: loading and
 * observing the list, fetching its achievements, deleting it, sort and filter handling from JSON,
 * finding an achievement's game, and tracking the view.
 */
package com.fenlerel.xbox_network_domain.use_case.custom

import com.fenlerel.xbox_network_domain.use_case.achievement.GameForAchievementUseCase
import com.fenlerel.xbox_network_domain.use_case.achievement.XBNAchievementCollectionSortFilterJsonUseCase

data class XBNCustomAchievementsListUseCases(
    val list: XBNListUseCase,
    val observeList: ObserveListUseCase,
    val achievements: XBNCustomAchievementsListAchievementsUseCase,
    val deleteList: DeleteCustomXbnListUseCase,
    val sortFilter: CustomXbnAchievementListFilterFromJsonUseCase,
    val gameForAchievement: GameForAchievementUseCase,
    val sortFilterJson: XBNAchievementCollectionSortFilterJsonUseCase,
    val trackScreenViewed: TrackCustomXbnListViewedUseCases
)
