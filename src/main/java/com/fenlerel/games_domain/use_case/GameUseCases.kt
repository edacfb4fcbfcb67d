/*
 * Groups the game use cases into one data class so a single value can be handed around: fetching
 * the game, its image URLs, the user's custom game stream, and tracking of views, videos and tab
 * selections.
 */
package com.fenlerel.games_domain.use_case

data class GameUseCases(
    val fetchGame: FetchGameUseCase,
    val imageUrls: GameImageUrlsUseCase,
    val customGameLive: UserCustomGameLiveUseCase,
    val trackScreenViewed: TrackGameViewedUseCase,
    val trackVideoWatched: TrackGameVideoViewedUseCase,
    val trackCommunityTabSelected: TrackCommunityTabSelectedUseCase,
    val trackProfileTabSelected: TrackProfileTabSelectedUseCase,
    val trackCommunityListSelected: TrackCommunityListSelectedUseCase,
    val trackCommunityGotySelected: TrackCommunityGotySelectedUseCase,
    val trackCommunityRatingSelected: TrackCommunityRatingSelectedUseCase,
    val trackCommunityReviewSelected: TrackCommunityReviewSelectedUseCase,
)
