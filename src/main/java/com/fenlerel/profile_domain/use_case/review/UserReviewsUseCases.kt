/*
 * Gathers seven use cases for a list of reviews into one data class, including the sorter and the
 * viewed-event tracker defined here.
 */
package com.fenlerel.profile_domain.use_case.review

data class UserReviewsUseCases(
    val reviews: ReviewsUseCase,
    val sortFilter: ReviewsSortFilterUseCase,
    val cacheSortFilter: CacheReviewsSortFilterUseCase,
    val sortReviews: SortReviewsUseCase,
    val observeReviews: ObserveReviewsUseCase,
    val fetchReviews: FetchReviewsUseCase,
    val trackScreenViewed: TrackReviewsViewedUseCase
)
