/*
 * Sends GAME_SEARCH_VIEWED on each call. TrackGameSearchViewedUseCase sends the same key with no
 * parameters, so the two calls produce identical events.
 */
package com.fenlerel.games_domain.use_case

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackGameDiscoverScreenViewedUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke() {
        eventTracker.track(AnalyticEvent.GAME_SEARCH_VIEWED.key)
    }
}
