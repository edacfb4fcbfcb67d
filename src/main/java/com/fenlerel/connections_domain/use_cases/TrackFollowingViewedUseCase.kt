/*
 * Sends one analytics event with no parameters, keyed as following being viewed, on every call.
 */
package com.fenlerel.connections_domain.use_cases

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackFollowingViewedUseCase(private val eventTracker: EventTracker) {

    operator fun invoke() {
        eventTracker.track(AnalyticEvent.FOLLOWING_VIEWED.key)
    }
}
