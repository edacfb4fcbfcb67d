/*
 * Sends the trophy-share-viewed analytics event to the event tracker on each invocation, using
 * that event's key.
 */
package com.fenlerel.playstation_network_domain.use_case.share

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackPsnTrophyShareViewedUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke() = eventTracker.track(AnalyticEvent.PSN_TROPHY_SHARE_VIEWED.key)
}
