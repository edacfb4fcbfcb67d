/*
 * Sends GAME_SEARCH_VIEWED on each call, with no parameters. TrackGameDiscoverScreenViewedUseCase
 * sends the same key.
 */
package com.fenlerel.games_domain.use_case

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackGameSearchViewedUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke() {
        eventTracker.track(AnalyticEvent.GAME_SEARCH_VIEWED.key)
    }
}
