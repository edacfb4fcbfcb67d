/*
 * Records the read-more analytics event for a news article by sending that event's key to the
 * event tracker, returning nothing.
 */
package com.fenlerel.news_feed_domain.use_case

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackNewsArticleReadMoreUseCase constructor(
    private val eventTracker: EventTracker
) {
    operator fun invoke() {
        eventTracker.track(AnalyticEvent.NEWS_READ_MORE_SELECTED.key)
    }
}
