/*
 * Records the article-shared analytics event by passing that event's key to the event tracker; it
 * takes no arguments and returns nothing.
 */
package com.fenlerel.news_feed_domain.use_case

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackNewsArticleSharedUseCase constructor(
    private val eventTracker: EventTracker
) {
    operator fun invoke(){
        eventTracker.track(AnalyticEvent.NEWS_ARTICLE_SHARED.key)
    }
}
