/*
 * Records the add-game-from-news analytics event by passing that event's key to the event tracker,
 * with no arguments or result.
 */
package com.fenlerel.news_feed_domain.use_case

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackAddGameSelectedUseCase constructor(
    private val eventTracker: EventTracker
) {
    operator fun invoke(){
        eventTracker.track(AnalyticEvent.ADD_GAME_FROM_NEWS.key)
    }
}
