/*
 * Groups the use cases for the user news screen, holding only screen-view tracking.
 */
package com.fenlerel.news_feed_domain.use_case

data class UserNewsUseCases(
    val trackScreenViewed: TrackUserNewsScreenViewedUseCase
)
