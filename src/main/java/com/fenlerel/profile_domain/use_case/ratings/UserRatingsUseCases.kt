/*
 * Bundles the seven ratings use cases into one data class so they can be passed together as a
 * single dependency.
 */
package com.fenlerel.profile_domain.use_case.ratings

data class UserRatingsUseCases(
    val ratings: UserGameRatingsUseCase,
    val ratingsLive: ObserveUserGameRatingsUseCase,
    val sortFilter: RatingsSortFilterUseCase,
    val cacheRatingsSortFilter: CacheRatingsSortFilterUseCase,
    val sortRatings: SortRatingsUseCase,
    val fetchRatings: FetchRatingsUseCase,
    val trackScreenViewed: TrackRatingsViewedUseCase
)
