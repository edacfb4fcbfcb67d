/*
 * Records the platinum edit-viewed analytics event by its key, with no parameters, once per call.
 */
package com.fenlerel.playstation_network_domain.use_case.platinum

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackEditPlatinumsViewedUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke() {
        eventTracker.track(AnalyticEvent.PSN_PLATINUM_EDIT_VIEWED.key)
    }
}
