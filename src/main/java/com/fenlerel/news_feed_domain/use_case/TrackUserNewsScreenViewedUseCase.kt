/*
 * Records the analytics event keyed by USER_NEWS_SELECTED through the injected EventTracker each
 * time the use case is invoked.
 */
package com.fenlerel.news_feed_domain.use_case

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackUserNewsScreenViewedUseCase(private val eventTracker: EventTracker) {
    operator fun invoke() {
        eventTracker.track(AnalyticEvent.USER_NEWS_SELECTED.key)
    }
}
