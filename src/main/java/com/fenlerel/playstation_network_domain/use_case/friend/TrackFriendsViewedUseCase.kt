/*
 * Each call records one analytics event through the event tracker, using the key of the PSN
 * friends viewed event.
 */
package com.fenlerel.playstation_network_domain.use_case.friend

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackFriendsViewedUseCase(
    private val eventTracker: EventTracker
) {

    operator fun invoke() {
        eventTracker.track(AnalyticEvent.PSN_FRIENDS_VIEWED.key)
    }

}
