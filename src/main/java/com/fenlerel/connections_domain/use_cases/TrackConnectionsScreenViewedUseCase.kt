/*
 * Sends one analytics event with no parameters, keyed as the connections tab being viewed, on
 * every call.
 */
package com.fenlerel.connections_domain.use_cases

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackConnectionsScreenViewedUseCase(private val eventTracker: EventTracker) {

    operator fun invoke() {
        eventTracker.track(AnalyticEvent.CONNECTIONS_TAB_VIEWED.key)
    }
}
