/*
 * Records a PSN login viewed analytics event by sending only its key to the event tracker.
 */
package com.fenlerel.playstation_network_domain.use_case.auth

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackLoginViewedUseCase(private val eventTracker: EventTracker) {
    operator fun invoke() {
        eventTracker.track(AnalyticEvent.PSN_LOGIN_VIEWED.key)
    }
}
