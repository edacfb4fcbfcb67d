/*
 * Records the platinums-shared analytics event by its key, with no parameters, once per call.
 */
package com.fenlerel.playstation_network_domain.use_case.platinum

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackPsnPlatinumsSharedUseCase(
    private val eventTracker: EventTracker
) {

    operator fun invoke() {
        eventTracker.track(AnalyticEvent.PSN_PLATINUMS_SHARED.key)
    }
}
