/*
 * Sends the GAME_RATED analytics event, without parameters, through the injected EventTracker each
 * time it is invoked.
 */
package com.fenlerel.games_domain.use_case

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackGameRatedUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke() {
        eventTracker.track(AnalyticEvent.GAME_RATED.key)
    }
}
