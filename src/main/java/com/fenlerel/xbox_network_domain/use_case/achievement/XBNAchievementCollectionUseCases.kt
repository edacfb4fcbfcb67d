/*
 * Bundles five achievement-collection use cases into one data class, so they can be passed as a
 * single constructor argument.
 */
package com.fenlerel.xbox_network_domain.use_case.achievement

data class XBNAchievementCollectionUseCases(
    val sortFilter: XBNAchievementCollectionSortFilterUseCase,
    val cacheSortFilter: CacheXbnAchievementCollectionFilterUseCase,
    val gameForAchievement: GameForAchievementUseCase,
    val trackScreenViewed: TrackAchievementCollectionUseCase,
    val sortFilterJson: XBNAchievementCollectionSortFilterJsonUseCase
)
