/*
 * Sends one analytics event with no parameters, keyed as a follower being viewed, on every call.
 */
package com.fenlerel.connections_domain.use_cases

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackFollowerViewedUseCase(private val eventTracker: EventTracker) {

    operator fun invoke() {
        eventTracker.track(AnalyticEvent.FOLLOWER_VIEWED.key)
    }
}
