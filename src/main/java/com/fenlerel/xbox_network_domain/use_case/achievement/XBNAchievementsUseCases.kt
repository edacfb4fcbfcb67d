/*
 * Bundles eight achievement use cases into one data class, so callers get loading, fetching,
 * sorting, stats and view tracking through a single dependency.
 */
package com.fenlerel.xbox_network_domain.use_case.achievement

data class XBNAchievementsUseCases(
    val cachedAchievements: CachedXbnAchievementsUseCase,
    val fetchAchievements: FetchXbnAchievementsUseCase,
    val sortFilter: SortAchievementsUseCase,
    val sortFilterData: XBNAchievementsSortFilterUseCase,
    val cacheSortFilter: CacheXbnAchievementsSortFilterUseCase,
    val stats: GameAchievementStatsUseCase,
    val fetchUserStats: FetchGameUserStatsUseCase,
    val trackScreenViewed: TrackGameAchievementsViewedUseCase
)
