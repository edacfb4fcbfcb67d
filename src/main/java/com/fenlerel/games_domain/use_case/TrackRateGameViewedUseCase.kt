/*
 * Sends the RATE_GAME_VIEWED analytics event, without parameters, through the injected
 * EventTracker each time it is invoked.
 */
package com.fenlerel.games_domain.use_case

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackRateGameViewedUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke() {
        eventTracker.track(AnalyticEvent.RATE_GAME_VIEWED.key)
    }
}
