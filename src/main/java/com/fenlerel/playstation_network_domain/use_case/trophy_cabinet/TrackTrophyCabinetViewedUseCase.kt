/*
 * Records an analytics event under the PSN_CABINET_VIEWED key each time this use case is invoked
 * for the trophy cabinet screen.
 */
package com.fenlerel.playstation_network_domain.use_case.trophy_cabinet

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackTrophyCabinetViewedUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke() {
        eventTracker.track(AnalyticEvent.PSN_CABINET_VIEWED.key)
    }
}
