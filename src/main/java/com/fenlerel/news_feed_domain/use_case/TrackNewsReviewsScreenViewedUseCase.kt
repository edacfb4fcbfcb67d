/*
 * Records the analytics event keyed by NEWS_REVIEWS_SELECTED through the injected EventTracker
 * each time the use case is invoked.
 */
package com.fenlerel.news_feed_domain.use_case

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackNewsReviewsScreenViewedUseCase(private val eventTracker: EventTracker) {
    operator fun invoke() {
        eventTracker.track(AnalyticEvent.NEWS_REVIEWS_SELECTED.key)
    }
}
