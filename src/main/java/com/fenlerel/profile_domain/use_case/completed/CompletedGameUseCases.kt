/*
 * Bundles the completed-games use cases into one value so a screen can receive them as a single
 * dependency. It holds no logic of its own, only the nine members.
 */
package com.fenlerel.profile_domain.use_case.completed

data class CompletedGameUseCases(
    val completedGames: UserCompletedGamesUseCase,
    val completedGamesLive: ObserveUserCompletedGamesUseCase,
    val deleteCompletedGame: DeleteCompletedGameUseCase,
    val fetchCompletedGames: FetchCompletedGamesUseCase,
    val sortFilter: CompletedGamesSortFilterUseCase,
    val cacheSortFilter: CacheCompletedGamesSortFilterUseCase,
    val sort: SortCompletedGamesUseCase,
    val trackScreenViewed: TrackCompletedGamesViewedUseCase,
    val layoutConfigLive: CompletedPlatformLayoutConfigLiveUseCase
)
