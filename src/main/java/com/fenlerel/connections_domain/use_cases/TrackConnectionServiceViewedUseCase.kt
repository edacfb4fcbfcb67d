/*
 * Sends one analytics event per call for a viewed connections service, with the service type's
 * track key stored under the TYPE parameter name.
 */
package com.fenlerel.connections_domain.use_cases

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.model.AnalyticEventKey
import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.connections_domain.model.ConnectionsServiceType

class TrackConnectionServiceViewedUseCase(private val eventTracker: EventTracker) {

    operator fun invoke(type: ConnectionsServiceType) {
        // Callers pass only the enum; the event name and parameter key come from the analytics
        // model.
        eventTracker.track(
            AnalyticEvent.CONNECTIONS_SERVICE_VIEWED.key,
            mapOf(AnalyticEventKey.TYPE.value to type.trackKey)
        )
    }
}
