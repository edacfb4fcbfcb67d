/*
 * Sends the GAME_PROFILE_TAB_VIEWED analytics event, with no parameters, through the injected
 * EventTracker on each call.
 */
package com.fenlerel.games_domain.use_case

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackProfileTabSelectedUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke() {
        eventTracker.track(AnalyticEvent.GAME_PROFILE_TAB_VIEWED.key)
    }
}
