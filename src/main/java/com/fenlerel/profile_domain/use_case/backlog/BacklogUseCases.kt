/*
 * Bundles the seven backlog use cases into one value so callers can receive them together instead
 * of as separate dependencies.
 */
package com.fenlerel.profile_domain.use_case.backlog

data class BacklogUseCases(
    val backlogGames: BacklogGamesUseCase,
    val backlogLive: ObserveBacklogGamesUseCase,
    val sortFilter: BacklogSortFilterUseCase,
    val cacheSortFilter: CacheBacklogSortFilterUseCase,
    val removeBacklogGame: RemoveBacklogGameUseCase,
    val fetchBacklog: FetchBacklogUseCase,
    val trackScreenViewed: TrackBacklogViewedUseCase
)
