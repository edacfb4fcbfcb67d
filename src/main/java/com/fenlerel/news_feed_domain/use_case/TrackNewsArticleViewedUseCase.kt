/*
 * Records the article-viewed analytics event by handing that event's key to the event tracker; it
 * takes no arguments and returns nothing.
 */
package com.fenlerel.news_feed_domain.use_case

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackNewsArticleViewedUseCase constructor(
    private val eventTracker: EventTracker
) {
    operator fun invoke(){
        eventTracker.track(AnalyticEvent.NEWS_ARTICLE_VIEWED.key)
    }
}
