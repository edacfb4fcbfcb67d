/*
 * Wraps the single reviews screen-view tracking use case in one value.
 */
package com.fenlerel.news_feed_domain.use_case

data class NewsReviewsUseCases(
    val trackScreenViewed: TrackNewsReviewsScreenViewedUseCase
)
